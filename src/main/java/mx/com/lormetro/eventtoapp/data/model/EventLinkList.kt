/*
 * Gson wrapper mapping the JSON "links" array onto linkList through the backing field.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class EventLinkList(
    @field:SerializedName(value = "links") val linkList: List<EventLink>
)
