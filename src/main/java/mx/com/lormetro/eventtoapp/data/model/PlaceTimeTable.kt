/*
 * One day's opening and closing times for a place record.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class PlaceTimeTable {
    var eventId: Long = 0L
    var id: Long = 0L
    var poiId: Long = 0L
    var day: String = ""

    /**
     * Kept as raw strings; nothing here parses them.
     */
    @SerializedName("opening_time")
    var open: String = ""

    @SerializedName("closing_time")
    var close: String = ""
}
