/*
 * Waits for the event's places request and stores its Boolean result in the caller's BooleanRef. A
 * NetworkException becomes ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

internal suspend fun fetchPlaces(successRequest: Ref.BooleanRef, context: Context, eventId: Long) {
    try {
        successRequest.element = NetworkLibrary.fetchPlaces(context, eventId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
