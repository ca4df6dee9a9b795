/*
 * Gson model for a speaker's social network, whose link comes from "url".
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SpeakerSocialNetwork {
    var eventId: Long = 0
    var id: Long = 0
    var speakerId: Long = 0
    var type: Int = 0

    @SerializedName("url")
    var socialNetwork: String = ""
}
