/*
 * Holds flight details parsed by Gson, with snake_case keys mapped by @SerializedName and absent
 * keys keeping the property defaults.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Flight {
    @SerializedName(value = "pk_flight")
    var id: Long = 0
    var type = 0

    @SerializedName(value = "date_departure")
    var departureDate: Long = 0

    @SerializedName(value = "date_arrival")
    var arrivalDate: Long = 0

    @SerializedName(value = "city_departure")
    var departureCity = ""

    @SerializedName(value = "city_arrives")
    var arrivalCity = ""

    @SerializedName(value = "confirmation_number")
    var confirmation = ""

    @SerializedName(value = "flight_number")
    var flightNumber = ""

    /**
     * Unlike the other strings this is nullable, so a missing boarding pass stays null instead of
     * empty.
     */
    @SerializedName(value = "boarding_pass")
    var boardingPassUrl: String? = null
    var airline = ""
    var timezone = ""
    var dateTZ: Long = 0

    /**
     * Starts as a fresh Observation(), which is replaced only when the JSON carries
     * "observations".
     */
    @SerializedName(value = "observations")
    var observation = Observation()
    var observationTitle = ""
    var observationDescription = ""
    var eventId: Long = 0
}
