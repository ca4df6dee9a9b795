package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Requests the files of the given event from the server and waits
 * for the answer.
 *
 * The result of the request is stored in the [successRequest] variable.
 * A [NetworkException] is rethrown as a [ServerCommunicationError].
 */
suspend fun runFetchEventFiles(successRequest: Ref.BooleanRef, context: Context, eventId: Long) {
    // successRequest changes only when await returns. A failed request leaves its earlier value in
    // place, and only a NetworkException becomes a ServerCommunicationError.
    try {
        // Gather the data
        successRequest.element = NetworkLibrary.fetchEventFiles(context, eventId).await()
    } catch (e: NetworkException) {
        // Report the failure as a server communication error
        throw ServerCommunicationError(e)
    }
}
