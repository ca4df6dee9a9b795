package mx.com.lormetro.eventtoapp.testing

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations

const val TEST_PASSWORD = "Evento2025!"

val app: EventtoApplication get() = ApplicationProvider.getApplicationContext()

/**
 * Runs one of the app's suspend network operations off the main thread while the main looper
 * delivers its results; returns its value or rethrows its error.
 */
@OptIn(DelicateCoroutinesApi::class)
fun <T> call(operation: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { operation() }
    waitUntil { result.isCompleted }
    result.getCompletionExceptionOrNull()?.let { throw it }
    return result.getCompleted()
}

/** Logs in through the app's own NetworkOperations, as LoginEmailActivity does. */
fun logIn(email: String = "ana@example.com", password: String = TEST_PASSWORD) {
    call { NetworkOperations.login(app, Constants.LOGIN_TYPE_EMAIL, email, password) }
}
