/*
 * Follows the speakers pattern for the event's sponsors request, reporting success through the
 * shared flag.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchSponsors(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long
){
    // Only NetworkException is wrapped, and other exceptions propagate unchanged.
    try{
        successRequest.element = NetworkLibrary.fetchSponsors(context, eventId).await()
    }catch (e: NetworkException){
        throw ServerCommunicationError(e)
    }
}
