/*
 * Awaits the token request for one ticket of an event and records the Boolean outcome in the
 * caller's flag.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchTicketToken(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long,
    ticketId: Long
){
    // Failures surface as ServerCommunicationError, the same error type the other flag-setting
    // fetches throw.
    try{
        successRequest.element = NetworkLibrary.getTicketToken(context, eventId, ticketId).await()
    }catch (e: NetworkException){
        throw ServerCommunicationError(e)
    }
}
