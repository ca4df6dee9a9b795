package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Requests the contacts of the given event from the server and waits
 * for the answer.
 *
 * The result of the request is stored in the [successRequest] variable.
 * A [NetworkException] is rethrown as a [ServerCommunicationError].
 */
suspend fun runFetchContacts(successRequest: Ref.BooleanRef, context: Context, eventId: Long) {
    // If await throws, successRequest is not assigned and keeps its earlier value. Only a
    // NetworkException is converted; other exceptions propagate unchanged.
    try {
        // Gather the data
        successRequest.element = NetworkLibrary.fetchContacts(context, eventId).await()
    } catch (e: NetworkException) {
        // Report the failure as a server communication error
        throw ServerCommunicationError(e)
    }
}
