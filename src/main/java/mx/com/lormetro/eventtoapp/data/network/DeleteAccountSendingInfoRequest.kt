/*
 * Sends account-deletion info for an email, which may be null, and stores the awaited boolean in
 * successRequest.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun deleteAccountSendingInfoRequest(
    successRequest: Ref.BooleanRef,
    context: Context,
    email: String?
) {
    try {
        successRequest.element = NetworkLibrary.deleteAccountSendingInfo(context, email).await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
