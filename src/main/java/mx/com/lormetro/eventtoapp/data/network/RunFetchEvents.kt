package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Requests the events from the server and waits for the answer.
 *
 * The result of the request is stored in the [successRequest] variable.
 * A [NetworkException] is rethrown as a [ServerCommunicationError].
 */
suspend fun runFetchEvents(successRequest: Ref.BooleanRef, context: Context) {
    // successRequest is assigned only after await returns, so a thrown request leaves its prior
    // value. Only a NetworkException is wrapped.
    try {
        // Gather the data
        successRequest.element = NetworkLibrary.fetchEvents(context).await()
    } catch (e: NetworkException) {
        // Report the failure as a server communication error
        throw ServerCommunicationError(e)
    }
}
