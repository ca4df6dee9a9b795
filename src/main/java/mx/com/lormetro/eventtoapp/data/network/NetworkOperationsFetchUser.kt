/*
 * Fetches the user and writes the awaited Boolean result into the caller's BooleanRef.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchUser(successRequest: Ref.BooleanRef, context: Context) {
    try {
        val call = NetworkLibrary.fetchUser(context)
        successRequest.element = call.await() as Boolean
    } catch (e: NetworkException) {
        // A NetworkException is wrapped, so callers catch ServerCommunicationError and the ref
        // keeps its prior value.
        throw ServerCommunicationError(e)
    }
}
