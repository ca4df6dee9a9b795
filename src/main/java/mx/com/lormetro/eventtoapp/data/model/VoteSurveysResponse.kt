/*
 * Wraps the list of vote surveys read into the votes field.
 */
package mx.com.lormetro.eventtoapp.data.model

data class VoteSurveysResponse(
    val votes: List<VoteSurvey>
)
