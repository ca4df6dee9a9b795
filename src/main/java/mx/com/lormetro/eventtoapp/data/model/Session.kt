/*
 * Describes one event session as a mutable object that Gson fills. Annotated fields take their
 * values from the JSON keys named in the annotations, and the others match by property name. Every
 * field starts with a default value, and the class has a no-argument constructor, so keys missing
 * from the payload leave those defaults in place.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Session {

    var assistance: Int = 0

    @SerializedName("available_places")
    var availablePlaces: Long = 0

    var category: Long = 0
    var comments: Int = 0

    @SerializedName("date_from")
    var dateFrom: Long = 0
    var dateFromTZ: Long = 0

    /**
     * dateTo is read from the date_at key, not from a date_to key.
     */
    @SerializedName("date_at")
    var dateTo: Long = 0
    var dateToTZ: Long = 0

    var eventId: Long = 0
    var favorite: Int = 0

    @SerializedName("pk_session")
    var id: Long = 0

    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    var rating: Double = 0.toDouble()

    @SerializedName("show_map")
    var showMap: Boolean = false

    var status: Int = 0

    @SerializedName("total_places")
    var totalPlaces: Long = 0

    var type: Int = 0

    var name = ""

    @SerializedName("title_description")
    var titleDescription = ""
    var description = ""
    var address = ""
    var location = ""
    var timezone = ""
    var topic = ""
    var notificationsEnabled = true

    @SerializedName(value = "categoryColor")
    var categoryColor: String = ""

    @SerializedName("webinar_url")
    var webinarUrl: String = ""

    /**
     * canRate is filled from the can_qualify key.
     */
    @SerializedName("can_qualify")
    var canRate: Boolean = true
    val links: List<SessionLink> = emptyList()
    val images: List<String> = emptyList()

    /**
     * speakers holds Long ids, not speaker objects.
     */
    val speakers: List<Long> = emptyList()

    @SerializedName("files")
    var files: List<SessionFile> = emptyList()

    var useTimezone = true

}
