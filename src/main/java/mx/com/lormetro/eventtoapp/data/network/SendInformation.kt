/*
 * Sends a request for the given email address and records the awaited boolean outcome in
 * successRequest.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun sendInformation(successRequest: Ref.BooleanRef, context: Context, email: String) {
    try {
        val call = NetworkLibrary.sendInformation(context, email)
        successRequest.element = call.await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
