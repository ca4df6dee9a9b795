/*
 * Sends the answers map for one trivia of an event through NetworkLibrary and returns the awaited
 * result without catching exceptions.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

import java.util.HashMap

class SubmitTriviaAnswers(private val context: Context, private val eventId: Long, private val triviaId: Long, private val answers: HashMap<Long, Long>) {

    suspend fun invoke() = NetworkLibrary.submitTriviaAnswers(context,eventId,triviaId,answers).await()
}
