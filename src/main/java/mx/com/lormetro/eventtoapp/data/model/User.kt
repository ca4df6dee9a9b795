/*
 * Holds a user that Gson parses, mapping snake_case keys and the QR key onto camelCase properties.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * [User] class representing a user in the system.
 */
class User {
    @SerializedName("extra_information")
    var extraFields : List<ExtraFormField>? = null

    var id : Long = 0
    var status : Int = 0
    var name : String = ""
    @SerializedName("last_name")
    var lastName : String = ""
    var email : String = ""
    @SerializedName("QR")
    var qr : String = ""
    var extraFormFieldsJson : String = ""
    val unverifiedEmails: List<String> = listOf()
}
