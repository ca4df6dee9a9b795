/*
 * Holds a session category whose categoryId is read from the id key, with color defaulting to a
 * light gray hex value.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SessionCategory {

    @SerializedName("id")
    var categoryId: Long = 0

    var eventId: Long = 0
    var internalId: Long = 0
    var name = ""
    var color = "#cccccc"
    var status = 1
}
