/*
 * Posts a comment on one session of an event and stores the awaited result in successRequest.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun sendSessionComments(successRequest: Ref.BooleanRef, context: Context, eventId: Long, sessionId: Long, comment: String) {
    try {
        val call = NetworkLibrary.sendSessionComment(context, eventId, sessionId, comment)
        // The holder is written only after await returns, so a failed call leaves it unchanged.
        successRequest.element = call.await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
