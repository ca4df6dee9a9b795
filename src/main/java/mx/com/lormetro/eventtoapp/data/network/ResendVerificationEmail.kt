/*
 * Asks the server to resend the verification email, needing only the context, and stores the
 * awaited result in successRequest.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun resendVerificationEmail(successRequest: Ref.BooleanRef, context: Context) {
    try {
        val call = NetworkLibrary.resendVerificationEmail(context)
        successRequest.element = call.await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
