/*
 * Sends name, email, login type, social credentials and extra form fields to
 * NetworkLibrary.updateUser and stores the awaited result in the caller's successRegister flag.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

import kotlin.Pair
import kotlin.jvm.internal.Ref

class UpdateUser(private val successRegister: Ref.BooleanRef, private val context: Context, private val name: String, private val lastName: String, private val email: String, private val loginType: Int, private val socialId: String, private val socialToken: String, private val extraFormFields: List<Pair<String, String>>) {

    /**
     * Only NetworkException is wrapped into ServerCommunicationError, and successRegister keeps
     * its previous value when the call throws.
     */
    suspend fun invoke() = try {successRegister.element = NetworkLibrary.updateUser(context,name,lastName,email,loginType,socialId,socialToken,extraFormFields).await()} catch (e: NetworkException) {throw ServerCommunicationError(e)}
}
