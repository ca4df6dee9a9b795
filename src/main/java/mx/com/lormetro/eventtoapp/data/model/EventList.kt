/*
 * Gson wrapper mapping the JSON "events" array onto eventList through the backing field.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class EventList(
    @field:SerializedName(value = "events") val eventList: List<Event>
)
