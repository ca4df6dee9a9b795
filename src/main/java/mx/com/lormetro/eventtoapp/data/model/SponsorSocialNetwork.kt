/*
 * A sponsor's social network link; Gson reads its address from the JSON field url.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SponsorSocialNetwork {
    var id: Long = 0

    @SerializedName(value = "url")
    var socialNetwork = ""
    var type = 0
    var sponsorId: Long = 0
    var eventId: Long = 0
}
