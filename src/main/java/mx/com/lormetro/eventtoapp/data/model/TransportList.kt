/*
 * Wraps the transports that Gson reads from the JSON key transportations.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class TransportList(
    @SerializedName("transportations")
    val transportList: List<Transport>
)
