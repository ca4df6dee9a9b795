/*
 * Holds the result payload, either as positions keyed by string or as a plain list.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class ResultSet(
        @SerializedName("positions")
        val positions: Map<String, Position>? = null,
        @SerializedName("list") val list: List<Position>? = null
)
