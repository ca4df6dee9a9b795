/*
 * Describes one transport trip of an event, filled by Gson from JSON; its id is read from the key
 * pk_transportations.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Transport {
    var departure = ""
    var arrival = ""
    var date: Long = 0
    var dateTZ: Long = 0
    var vehicle = "" // autobús, avión, etc
    var registration = ""
    /**
     * Read from the observations key; starts as an empty Observation when built in code.
     */
    @SerializedName("observations")
    var observation = Observation()
    var longitude = 0.0
    var latitude = 0.0
    var timezone = ""
    var eventId = 0L
    var observationTitle = ""
    var observationDescription = ""

    @SerializedName("pk_transportations")
    var id = 0L
}
