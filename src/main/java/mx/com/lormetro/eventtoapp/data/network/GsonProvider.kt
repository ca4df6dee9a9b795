/*
 * Builds a fresh Gson on each invoke, with DoubleTypeAdapter for Double values and
 * NullStringToEmptyAdapterFactory added as a factory.
 */
package mx.com.lormetro.eventtoapp.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider : () -> Gson {
    override operator fun invoke(): Gson =
        GsonBuilder()
            .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
}
