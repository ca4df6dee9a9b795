/*
 * Gson model for one comment. idUser, user and datetime map onto sentById, sentByName and
 * sentDate, and every other field binds under its own name.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model que representa un comentario.
 */
class Comment {
    var id: Long = 0
    var idComment: Long = 0
    var eventId: Long = 0
    var sessionId: Long = 0
    var status: Int = 0
    @SerializedName("idUser")
    var sentById: Long = 0
    var comment: String = ""
    @SerializedName("user")
    var sentByName: String = ""
    @SerializedName("datetime")
    var sentDate: Long = 0
}
