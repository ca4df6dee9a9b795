/*
 * Waits for the event's sessions request and writes its Boolean result into the caller's
 * BooleanRef. Any NetworkException is rethrown as ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

internal suspend fun fetchSessions(successRequest: Ref.BooleanRef, context: Context, eventId: Long) {
    try {
        successRequest.element = NetworkLibrary.fetchSessions(context, eventId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
