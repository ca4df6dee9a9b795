/*
 * Awaits the event's tickets request and stores its Boolean outcome in the caller's flag.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchTickets(
   successRequest: Ref.BooleanRef,
   context: Context,
   eventId: Long
){
    // The flag is assigned only when await completes normally.
    try{
        successRequest.element = NetworkLibrary.fetchTickets(context, eventId).await()
    }catch (e: NetworkException){
        throw ServerCommunicationError(e)
    }
}
