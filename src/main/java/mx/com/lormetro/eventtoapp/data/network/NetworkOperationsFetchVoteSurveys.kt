/*
 * Awaits an event's vote surveys; the result is discarded and errors propagate.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun fetchVoteSurveys(context: Context, eventId: Long) {
    NetworkLibrary.fetchVoteSurveys(context, eventId).await()
}
