/*
 * Gson response wrapper holding the evaluation surveys list under the JSON key "evaluations".
 */
package mx.com.lormetro.eventtoapp.data.model

data class EvaluationSurveysResponse(
    val evaluations: List<EvaluationSurvey>
)
