/*
 * Place record parsed by Gson, carrying coordinates, rating, timetable entries and image strings.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class PlaceOfInterest {

    var eventId: Long = 0L
    var idInternal: Long = 0L

    /**
     * JSON key id lands here, so idInternal is never filled from it.
     */
    @SerializedName("id")
    var pointId: Long = 0L
    var name: String = ""
    var category: String = ""
    var phone: String = ""
    var url: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var hourly: List<PlaceTimeTable> = ArrayList()
    var address: String = ""
    var rating: Double = 0.0
    var images: ArrayList<String> = ArrayList()
}
