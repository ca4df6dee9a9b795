/*
 * Sends a sponsor visit for one event and sponsor to NetworkLibrary and stores the awaited result
 * in the caller's BooleanRef.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

import kotlin.jvm.internal.Ref

class SetSponsorVisit(private val successRequest: Ref.BooleanRef, private val context: Context, private val eventId: Long, private val sponsorId: Long) {


    /**
     * A NetworkException is rethrown wrapped in ServerCommunicationError, and the flag keeps its
     * previous value.
     */
    suspend fun invoke() = try {successRequest.element = NetworkLibrary.setSponsorVisit(context,eventId,sponsorId).await()} catch (e: NetworkException) {throw ServerCommunicationError(e)}
}
