/*
 * Exchanges an SSO token, client code and device id for an SsoExchangeResult, which it returns
 * directly rather than through a flag. Network failures come out as ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import mx.com.lormetro.eventtoapp.data.model.SsoExchangeResult

suspend fun exchangeSsoTokenRequest(context: Context, token: String, clientCode: String, deviceId: String): SsoExchangeResult {
    try {
        return NetworkLibrary.exchangeSsoTokenDirect(context, token, clientCode, deviceId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
