/*
 * Holds one event as Gson reads it from JSON. @SerializedName maps snake_case keys onto
 * properties, and the other properties use their own names under Gson's default naming. Every
 * property has an initializer, so the class has a no-argument constructor and keys missing from
 * the JSON keep their defaults. The feature flags and order carry @Expose with both directions
 * off, which only matters when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Event {
    @SerializedName(value = "pk_event")
    var id: Long = 0

    /**
     * This setting excludes the field from JSON in both directions only under
     * excludeFieldsWithoutExposeAnnotation; otherwise Gson treats it like any other field.
     */
    @Expose(
        serialize = false,
        deserialize = false
    )
    var order = 0

    @SerializedName("date_from")
    var dateFrom: Long = 0

    /**
     * The JSON key is "date_at"; when it is absent the value stays 0.
     */
    @SerializedName("date_at")
    var dateTo: Long = 0
    var dateFromTZ: Long = 0
    var dateToTZ: Long = 0
    var name = ""
    var description = ""
    var state = ""
    var city = ""

    @SerializedName("convention_center")
    var conventionCenter = ""
    var topic = ""
    var thumbnail = ""
    var url = ""
    var timezone = ""
    /**
     * Being a val does not stop Gson, which sets the field by reflection; the empty list remains
     * when "images" is absent.
     */
    val images: List<String> = emptyList()

    @SerializedName("social_networks")
    val socialNetworks: List<EventSocialNetwork> = emptyList()
    var latitude = 0.0
    var longitude = 0.0
    var status = 0

    @SerializedName("photos_limit")
    var photosLimit = 0

    @SerializedName("allow_alerts")
    var notificationsEnabled = true

    @SerializedName("remaining_photos")
    var remainingPhotos = 0

    @SerializedName("first_time_event")
    var isFirstTime = true

    @SerializedName("show_map")
    var showMap = false
    var type = 0

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isItineraryFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isSpeakersFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isSponsorsFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isFilesFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isLinksFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isTicketsFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isContactsFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isSurveysFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isRegionalScoresEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isTotalScoresEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isTriviaFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isVotesFeatureEnabled = true

    @Expose(
        serialize = false,
        deserialize = false
    )
    var isEvaluationsFeatureEnabled = true

    var useTimezone = true
}
