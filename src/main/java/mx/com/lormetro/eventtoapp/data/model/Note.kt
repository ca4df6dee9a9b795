package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * A user's note on a session. noteId is the server's id; date is in milliseconds once stored.
 */
class Note {
    var id: Long = 0

    @SerializedName("idComment")
    var noteId: Long = 0
    var sessionId: Long = 0
    var note: String = ""
    var date: Long = 0
    var eventId: Long = 0
}
