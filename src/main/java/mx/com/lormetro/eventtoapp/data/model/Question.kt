/*
 * Question record with author, like count and liked state; created_at becomes timestamp.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Question(
    var id: Long = 0L,
    var question: String = "",
    var author: String = "",
    var likes: Long = 0L,
    var isLiked: Boolean = false,
    @SerializedName("created_at")
    var timestamp: Long = 0L,
    @Expose(deserialize = false, serialize = false)
    var eventId: Long = 0L,
    @Expose(deserialize = false, serialize = false)
    var sessionId: Long = 0L
)
