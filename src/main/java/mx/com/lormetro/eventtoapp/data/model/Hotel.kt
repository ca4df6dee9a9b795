/*
 * Describes one hotel stay for an event as parsed by Gson. Keys are mapped where the JSON names
 * differ, such as pk_hotel and the hyphenated check-in and check-out.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Hotel {
    var id : Long = 0
    var eventId : Long = 0
    @SerializedName("pk_hotel")
    var idHotel : Long = 0

    var name: String = ""
    var address: String = ""
    var phone: String = ""
    @SerializedName("confirmation_number")
    var confirmationNumber: String = ""
    var latitude : Double = 0.0
    var longitude : Double = 0.0

    @SerializedName("check-in")
    var checkin : Long = 0
    @SerializedName("check-out")
    var checkout : Long = 0

    var timezone : String = ""
    var dateTZ : Long = 0
    var type : Int = 0
    var observationTitle: String=""
    var observationDescription: String = ""
    /**
     * Starts as an empty Observation, which is kept when the JSON has no observations key.
     */
    @SerializedName("observations")
    var observation: Observation = Observation()

}
