/*
 * Holds one event file as read by Gson; the JSON key "file" fills fileURL.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class EventFile {
    var eventId: Long = 0
    var id: Long = 0
    var order = 0
    var name = ""
    var category = ""
    var type = ""

    @SerializedName(value = "file")
    var fileURL = ""
    var status = 1
}
