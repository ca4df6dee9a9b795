/*
 * Sends a like toggle for one question in an event session; the block body discards the awaited
 * result, so invoke returns Unit.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

class ToggleQuestionLike(private val context: Context, private val eventId: Long, private val sessionId: Long, private val questionId: Long) {

    suspend fun invoke() { NetworkLibrary.toggleQuestionLike(context,eventId,sessionId,questionId).await() }
}
