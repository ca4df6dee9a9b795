/*
 * Awaits the event's trivia request and discards its result, letting any exception pass through
 * unwrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun fetchTrivia(
   context: Context,
   eventId: Long
){
    NetworkLibrary.fetchTrivia(context, eventId).await()
}
