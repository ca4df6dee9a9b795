/*
 * Gson model for a survey and its questions, read from the "questions" key.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Survey {
    var alternativeSurvey: Boolean = false
        /**
         * Callers outside this class can read alternativeSurvey but cannot assign it.
         */
        private set
    var answered: Int = 0
    val alternativeUrl: String = ""
    var eventId: Long = 0
    var id: Long = 0
    @SerializedName("questions")
    val surveyQuestions: List<SurveyQuestion> = emptyList()
}
