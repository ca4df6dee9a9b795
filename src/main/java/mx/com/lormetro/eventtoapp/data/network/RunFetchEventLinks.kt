package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Requests the links of the given event from the server and waits
 * for the answer.
 *
 * The result of the request is stored in the [successRequest] variable.
 * A [NetworkException] is rethrown as a [ServerCommunicationError].
 */
suspend fun runFetchEventLinks(successRequest: Ref.BooleanRef, context: Context, eventId: Long) {
    // On failure successRequest is left untouched. A NetworkException is wrapped as a
    // ServerCommunicationError; any other exception, including cancellation, passes through as is.
    try {
        // Gather the data
        successRequest.element = NetworkLibrary.fetchEventLinks(context, eventId).await()
    } catch (e: NetworkException) {
        // Report the failure as a server communication error
        throw ServerCommunicationError(e)
    }
}
