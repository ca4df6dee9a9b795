package mx.com.lormetro.eventtoapp.data.network

import okhttp3.OkHttpClient

internal object OkHttpClientFactory {
    /** A new client on each read, with OkHttp's default (verified) TLS settings. */
    val newOkHttpsSafeClient: OkHttpClient
        get() = OkHttpClient.Builder().build()
}
