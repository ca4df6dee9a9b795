/*
 * Mutable record of one answer value, tied to a survey question in an event.
 */
package mx.com.lormetro.eventtoapp.data.model

class SurveyAnswer {
    var eventId: Long = 0
    var id: Long = 0
    var surveyId: Long = 0
    var surveyQuestionId: Long = 0
    var label: String = ""
    var value: String = ""
    var saveState: String = ""
}
