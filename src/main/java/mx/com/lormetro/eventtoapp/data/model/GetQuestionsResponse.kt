/*
 * Wraps the list of questions found under a response's questions key.
 */
package mx.com.lormetro.eventtoapp.data.model

data class GetQuestionsResponse(
        val questions: List<Question>)
