/*
 * Passes isChecked and the event to NetworkLibrary.subscribeToNotification and writes the awaited
 * result into the caller's BooleanRef.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

import kotlin.jvm.internal.Ref

import mx.com.lormetro.eventtoapp.data.model.Event

class SubscribeToNotification(private val successRequest: Ref.BooleanRef, private val context: Context, private val isChecked: Boolean, private val event: Event) {



    /**
     * A NetworkException becomes ServerCommunicationError, with the flag left untouched.
     */
    suspend fun invoke() = try {successRequest.element = NetworkLibrary.subscribeToNotification(context,isChecked,event).await()} catch (e: NetworkException) {throw ServerCommunicationError(e)}
}
