/*
 * Confirms registration in one session of an event and puts the awaited boolean in successRequest.
 * A NetworkException is rethrown wrapped as ServerCommunicationError, and successRequest is then
 * left unchanged.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun confirmSessionRegistrationRequest(successRequest: Ref.BooleanRef,
                                              context: Context,
                                              eventId: Long,
                                              sessionId: Long) {
    try {
        successRequest.element = NetworkLibrary.confirmSessionRegistration(context, eventId, sessionId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
