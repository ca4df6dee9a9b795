package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Clase para agrupar los contactos del evento.
 */
class ContactList(@SerializedName("contacts") val contactList: List<Contact>)
