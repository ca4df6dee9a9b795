/*
 * Gson model for a sponsor, including nested social networks and file names.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Sponsor {
    var eventId: Long = 0
    var id: Long = 0
    var order: Int = 0
    var logo: String = ""
    var banner: String = ""
    var name: String = ""
    var category: String = ""
    var email: String = ""
    var phone: String = ""

    /**
     * Gson fills webPage from the JSON "url" key.
     */
    @SerializedName("url")
    var webPage: String = ""
    var description: String = ""
    /**
     * status defaults to 1, while other models here start status at 0.
     */
    var status: Int = 1

    @SerializedName("social_networks")
    val socialNetworks: List<SponsorSocialNetwork> = emptyList()
    /**
     * files holds plain strings, not SponsorFile objects.
     */
    @SerializedName("files")
    var files: List<String> = emptyList()
}
