/*
 * Requests one event's alerts. The caller learns the outcome only through the boolean written to
 * successRequest after await.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchAlertsRequest(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long
) {
    try {
        successRequest.element = NetworkLibrary.fetchAlerts(context, eventId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
