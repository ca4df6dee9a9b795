/*
 * Hands out OkHttpClientFactory.newOkHttpsSafeClient; NetworkLibrary reads it once, on first use.
 */
package mx.com.lormetro.eventtoapp.data.network

import okhttp3.OkHttpClient

internal object OkHttpClientProvider : () -> OkHttpClient {
    override operator fun invoke(): OkHttpClient = OkHttpClientFactory.newOkHttpsSafeClient
}
