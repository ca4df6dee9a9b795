/*
 * Requests a password recovery for the given email, writing the awaited result into successRequest
 * for the caller to read.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun recoverPassword(successRequest: Ref.BooleanRef, context: Context, email: String) {
    try {
        val call = NetworkLibrary.recoverPassword(context, email)
        successRequest.element = call.await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
