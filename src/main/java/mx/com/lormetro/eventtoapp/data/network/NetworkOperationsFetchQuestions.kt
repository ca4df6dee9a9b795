/*
 * Waits for the questions request for one session of an event and returns its Boolean result.
 * Exceptions are not wrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

internal suspend fun fetchQuestions(context: Context, eventId: Long, sessionId: Long): Boolean {
    return NetworkLibrary.fetchQuestions(context, eventId, sessionId).await()
}
