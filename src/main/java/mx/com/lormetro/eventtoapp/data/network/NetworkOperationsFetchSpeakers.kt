/*
 * Awaits the event's speakers request and stores its Boolean outcome in the caller's flag.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchSpeakers(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long
){
    // A NetworkException leaves the flag at its previous value and is rethrown wrapped.
    try{
        successRequest.element = NetworkLibrary.fetchSpeakers(context, eventId).await()
    }catch (e: NetworkException){
        throw ServerCommunicationError(e)
    }
}
