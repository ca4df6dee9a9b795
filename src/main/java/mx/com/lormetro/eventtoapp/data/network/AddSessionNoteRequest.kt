/*
 * Sends a session note with its idNote for an event through NetworkLibrary, suspends until the
 * call finishes, and stores the boolean result in the caller's successRequest.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun addSessionNoteRequest(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long,
    sessionId: Long,
    note: String,
    idNote: Long
){
    try {
        successRequest.element = NetworkLibrary.addSessionNote(context, eventId, sessionId, note, idNote).await()
    } catch (exception: NetworkException) {
        // If the call fails, successRequest keeps whatever value it held before.
        throw ServerCommunicationError(exception)
    }
}
