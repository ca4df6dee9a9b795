/*
 * Marks one alert of an event as read and reports the awaited outcome through the caller's boolean
 * holder.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun readAlert(successRequest: Ref.BooleanRef, context: Context, eventId: Long, alertId: Long) {
    try {
        val call = NetworkLibrary.readAlert(context, eventId, alertId)
        successRequest.element = call.await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
