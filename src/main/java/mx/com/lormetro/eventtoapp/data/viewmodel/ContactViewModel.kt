/*
 * Exposes one contact of an event, matched by both eventId and contact id, as an ObjectBox query
 * LiveData that updates while observed.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import io.objectbox.android.ObjectBoxLiveData

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Contact
import mx.com.lormetro.eventtoapp.data.model.Contact_

class ContactViewModel: BaseViewModel() {

    /**
     * Built only on the first getSpeakerbyId call; later calls return it unchanged and ignore
     * their eventId and contactId, so one view model serves one contact.
     */
    private var contactByIdLiveData: ObjectBoxLiveData<Contact>? = null

    fun getSpeakerbyId(context: Context, eventId: Long, contactId: Long): ObjectBoxLiveData<Contact> {
        if (contactByIdLiveData == null) {
            val contactsBoxStore = (context.applicationContext as EventtoApplication).boxStore.boxFor(Contact::class.java)
            val query = contactsBoxStore.query()
                .equal(Contact_.eventId, eventId)
                .equal(Contact_.id, contactId)
                .build()
            contactByIdLiveData = ObjectBoxLiveData<Contact>(query)
        }
        return contactByIdLiveData as ObjectBoxLiveData<Contact>
    }
}
