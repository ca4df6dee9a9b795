/*
 * Holds one Question; Gson reads it from a key named question by default.
 */
package mx.com.lormetro.eventtoapp.data.model

data class PostQuestionResponse(
    val question: Question
)
