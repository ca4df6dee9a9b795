/*
 * Sends a registration with profile, credentials, social login data and extra form fields, and
 * writes the awaited result into successRegister.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun registerUser(successRegister: Ref.BooleanRef, context: Context, name: String, lastName: String,
                         email: String, password: String, loginType: Int, socialId: String,
                         socialToken: String, extraFormFields: List<Pair<String, String>>) {
    try {
        val call = NetworkLibrary.register(context, name, lastName, email, password, loginType, socialId, socialToken, extraFormFields)
        successRegister.element = call.await()
    } catch (e: NetworkException) {
        // Network failures reach callers only as ServerCommunicationError built from the caught
        // exception, and successRegister then keeps its earlier value.
        throw ServerCommunicationError(e)
    }
}
