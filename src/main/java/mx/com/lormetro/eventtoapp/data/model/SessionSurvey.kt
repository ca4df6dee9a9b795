/*
 * Session survey data class; Gson fills sessionId from the "session" key, which may be null.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class SessionSurvey(
    var id: Long,
    var eventId: Long = 0,
    var name: String,
    @SerializedName("session") var sessionId: Long? = 0,
    var sessionName: String? = null,
    var alternativeUrl: String? = null,
    var answered: Int = 0
)
