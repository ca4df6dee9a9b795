package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * successRequest is set only when await succeeds; SpecialStatusException propagates separately,
 * not as ServerCommunicationError.
 */
suspend fun logout(successRequest: Ref.BooleanRef, context: Context) {
    try {
        val call = NetworkLibrary.logout(context)
        successRequest.element = call.await() as Boolean
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    } catch (e: SpecialStatusException) {
        // rethrown as a fresh instance, the original is not passed on
        throw SpecialStatusException()
    }
}
