/*
 * Trivia participant parsed by Gson; is_you maps onto isYou, stored as an Int.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class Participant(
    var id: Long = 0L,
    var name: String = "",
    @SerializedName("is_you")
    var isYou: Int = 0,
    var place: Int = 0,
    var winner: Int = 0,
    var triviaId: Long = 0L
)
