/*
 * Holds one contact's details in mutable fields that Gson fills from JSON; unset fields stay zero
 * or empty, and status stays 1.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Contact {
    var eventId: Long = 0

    /**
     * The JSON key for this field is idComment, not id.
     */
    @SerializedName("idComment")
    var id: Long = 0
    var order: Int = 0
    var photo: String = ""
    var name: String = ""
    var lastName: String = ""
    var category: String = ""
    var description: String = ""
    var phone: String = ""
    var cellphone: String = ""
    var email: String = ""
    var address: String = ""
    var status: Int = 1
}
