package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Send a request to set the first time flag of the event
 *
 * @param context
 * @param eventId
 */
internal suspend fun setFirstTimeRequest(successRequest: Ref.BooleanRef, context: Context, eventId:Long) {
    try {
        successRequest.element = NetworkLibrary.setFirstTime(context, eventId).await()
    } catch (e: NetworkException) {
        // Only NetworkException is wrapped; cancellation and other errors reach the caller as
        // thrown.
        throw ServerCommunicationError(e)
    }
}
