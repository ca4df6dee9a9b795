/*
 * Awaits an event's vote details and returns the result cast to Boolean; errors propagate
 * unwrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun fetchVoteDetails(context: Context, eventId: Long, voteId: Long): Boolean {
    val call = NetworkLibrary.fetchVoteDetails(context, eventId, voteId)
    return call.await() as Boolean
}
