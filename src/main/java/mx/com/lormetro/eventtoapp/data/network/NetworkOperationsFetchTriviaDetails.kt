/*
 * Returns the awaited details of one trivia in an event, without wrapping exceptions.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun fetchTriviaDetails(
    context: Context,
    eventId: Long,
    triviaId: Long
) = NetworkLibrary.fetchTriviaDetails(context, eventId, triviaId).await()
