/*
 * Wraps the list of trivias returned in a trivia response.
 */
package mx.com.lormetro.eventtoapp.data.model

data class TriviaResponse(val trivias:List<Trivia>)
