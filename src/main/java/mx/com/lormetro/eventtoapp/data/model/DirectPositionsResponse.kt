/*
 * Wraps a JSON positions object as a String-keyed map of Position values, defaulting to an empty
 * map.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class DirectPositionsResponse(
    @SerializedName("positions")
    val positions: Map<String, Position> = emptyMap()
)
