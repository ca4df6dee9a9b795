/*
 * Awaits the remote config Boolean, rethrowing any NetworkException as ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun getRemoteConfig(context: Context): Boolean = try {
        NetworkLibrary.getRemoteConfig(context).await()
} catch (e: NetworkException) {
        throw ServerCommunicationError(e)
}
