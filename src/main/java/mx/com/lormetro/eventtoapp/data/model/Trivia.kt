/*
 * Holds one trivia of an event as read by Gson; the start, end and remaining fields default to the
 * current Unix time in seconds.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.time.Instant

/**
 * The Expose flags on eventId only act when Gson is set to honor Expose annotations.
 */
data class Trivia(
    var id: Long = 0,
    var name: String = "",
    var type: Int = 1,
    var answered: Int = 0,
    var finished: Int = 0,
    @SerializedName("start_date")
    var startDate: Long = Instant.now().epochSecond,
    @SerializedName("end_date")
    var endDate: Long? = Instant.now().epochSecond,
    @SerializedName("remain")
    var remaining: Long = Instant.now().epochSecond,
    @SerializedName("total_winners")
    var totalWinners: Int = 0,
    var session: String = "",
    var prizes: String = "",
    @Expose(serialize = false, deserialize = false)
    var eventId: Long = 0
)
