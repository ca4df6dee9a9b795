/*
 * Gson model with name, region and score; all nullable, so absent keys stay null.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class Position(
    @SerializedName("name")
    val name: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("score")
    val score: Int?
)
