/*
 * Describes one evaluation survey with its id, name, session name (read from the JSON key session)
 * and answered value.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvaluationSurvey(
        var id: Long = 0,
        @Expose(serialize = false, deserialize = false)
        var eventId: Long = 0,
        var name: String = "",
        @SerializedName("session")
        var sessionName: String = "",
        var answered: Int = 0
)
