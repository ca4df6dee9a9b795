package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SurveyQuestion {
    var eventId = 0L // id del evento asociado a esta pregunta
    var id = 0L // id de la pregunta
    var type = ""
    var label = ""
    var required = false
    var name = ""
    var other = false
    /**
     * Read from JSON "maxlength"; when the key is absent the 250 initializer stays.
     */
    @SerializedName("maxlength")
    var maxLength = 250 // valor predeterminado
    @SerializedName("values")
    val surveyAnswers = listOf<SurveyAnswer>()
    var surveyId = 0L
}
