/*
 * Wraps a trivia's questions, plus participants and prize, which stay null when absent.
 */
package mx.com.lormetro.eventtoapp.data.model

data class TriviaDetailsResponse(val questions:List<TriviaQuestion>,
                                 val participants:List<Participant>? = null,
                                 val prize:Prize? = null)
