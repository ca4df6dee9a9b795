/*
 * Speaker profile read by Gson, with non-null defaults on every property and renamed keys for
 * several fields.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Speaker {
    var eventId: Long = 0

    /**
     * Gson fills id from the JSON key "idSpeaker", not "id".
     */
    @SerializedName("idSpeaker")
    var id: Long = 0

    var order: Int = 0
    var rating: Double = 0.0
    var status: Int = 0
    var name: String = ""

    @SerializedName("last_name")
    var lastName: String = ""

    /**
     * position takes its value from the JSON "job" key.
     */
    @SerializedName("job")
    var position: String = ""
    var company: String = ""
    var photo: String = ""
    var email: String = ""
    var phone: String = ""
    var cv: String = ""
    val url: List<String> = emptyList()

    @SerializedName("social_networks")
    val socialNetworks: List<SpeakerSocialNetwork> = emptyList()
}
