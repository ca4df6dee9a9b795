/*
 * Waits for the event's notes request and stores its Boolean result in the caller's BooleanRef. A
 * NetworkException becomes ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

internal suspend fun fetchNotes(successRequest: Ref.BooleanRef, context: Context, eventId: Long) {
    try {
        // If await throws, this assignment never runs, so the flag keeps its earlier value.
        successRequest.element = NetworkLibrary.fetchNotes(context, eventId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
