/*
 * Waits for the comments request for one session of an event and writes the Boolean result into
 * the caller's BooleanRef. Any NetworkException is rethrown as ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

internal suspend fun fetchSessionComments(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long,
    sessionId: Long
) {
    try {
        successRequest.element =
            NetworkLibrary.fetchSessionComments(context, eventId, sessionId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
