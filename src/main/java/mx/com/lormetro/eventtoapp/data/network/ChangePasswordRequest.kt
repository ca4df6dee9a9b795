/*
 * Submits the old and new password through NetworkLibrary, suspends until done, and writes the
 * boolean result into successRequest for the caller to read afterwards.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun changePasswordRequest(
    successRequest: Ref.BooleanRef,
    context: Context,
    oldPassword: String,
    newPassword: String
) {
    try {
        successRequest.element = NetworkLibrary.changePassword(context, oldPassword, newPassword).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
