/*
 * Suspends the caller until the call's result listener fires, then returns the success data or
 * rethrows the carried error at the await call site.
 */
package mx.com.lormetro.eventtoapp.data.network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T> NetworkCall<T>.await(): T {
    return suspendCoroutine { continuation ->
        addOnResultListener { result ->
            if (result is NetworkSuccess) {
                continuation.resume(result.data)

            } else if (result is NetworkError) {
                continuation.resumeWithException(result.error)
            }
        }
    }
}
