/*
 * Wraps the single vote object returned for a survey's details.
 */
package mx.com.lormetro.eventtoapp.data.model

data class VoteSurveyDetailsResponse(
    val vote: Vote
)
