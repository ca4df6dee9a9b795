/*
 * Logs in with the given type, credentials and social identifiers, storing the awaited Int in the
 * caller's IntRef.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun login(loginSuccess: Ref.IntRef, context: Context, loginType: Int, email: String,
                        password: String, socialId: String, socialToken: String) {
        try {
                val call = NetworkLibrary.login(context, loginType, email, password, socialId,
                        socialToken)
                loginSuccess.element = call.await() as Int
        } catch (e: NetworkException) {
                // On failure the IntRef keeps its prior value, and ServerCommunicationError wraps
                // the cause.
                throw ServerCommunicationError(e)
        }
}
