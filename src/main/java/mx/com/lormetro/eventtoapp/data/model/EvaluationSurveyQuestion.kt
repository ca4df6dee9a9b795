/*
 * Holds one survey question with its answer options, the correct answer id read from
 * correct_answer and the user's answer id read from user_answer; both ids default to 0.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvaluationSurveyQuestion(
        var id: Long = 0,
        var label: String = "",
        @Expose(serialize = false, deserialize = false)
        var surveyId: Long = 0,
        @Expose(serialize = false, deserialize = false)
        var eventId: Long = 0,
        var answers: List<EvaluationSurveyAnswer> = listOf(),
        @SerializedName("correct_answer")
        var correctAnswerId: Long = 0,
        @SerializedName("user_answer")
        var userAnswerId: Long = 0
)
