/*
 * Submits a question text for one session of an event and returns the awaited result, letting
 * errors propagate unwrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

class SubmitQuestion(private val context: Context, private val eventId: Long, private val sessionId: Long, private val question: String) {

    suspend fun invoke() =NetworkLibrary.submitQuestion(context,eventId,sessionId,question).await()
}
