/*
 * Holds one answer option's id and label, plus survey, question and event ids whose @Expose flags
 * turn off both serialization and deserialization.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose

data class EvaluationSurveyAnswer(
        var id: Long = 0,
        var label: String = "",
        @Expose(serialize = false, deserialize = false)
        var surveyId: Long = 0,
        @Expose(serialize = false, deserialize = false)
        var surveyQuestionId: Long = 0,
        @Expose(serialize = false, deserialize = false)
        var eventId: Long = 0
)
