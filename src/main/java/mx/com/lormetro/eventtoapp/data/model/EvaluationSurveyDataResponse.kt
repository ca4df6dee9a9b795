/*
 * Wraps a response whose questions field holds the evaluation survey questions.
 */
package mx.com.lormetro.eventtoapp.data.model

data class EvaluationSurveyDataResponse(
        val questions: List<EvaluationSurveyQuestion>
)
