/*
 * Holds one answer to a vote survey: its label, vote total and order, with the same Expose rule as
 * VoteSurvey.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose

data class VoteSurveyAnswer(
    var id: Long = 0,
    var label: String = "",
    var total: Long = 0L,
    @Expose(serialize = false, deserialize = false)
    var voteSurveyId: Long = 0,
    @Expose(serialize = false, deserialize = false)
    var eventId: Long = 0,
    var order: Int = 0
)
