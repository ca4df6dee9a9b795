/*
 * Adds a Language header holding the device's default locale language code, such as es or en, to
 * each request before passing it on.
 */
package mx.com.lormetro.eventtoapp.data.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class ClientLangInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val language = Locale.getDefault().language
        builder.addHeader("Language", language)
        return chain.proceed(builder.build())
    }
}
