package mx.com.lormetro.eventtoapp.testing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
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

/**
 * The FCM topic operations queued on the device ("S!topic" subscribes, "U!topic" unsubscribes), which stay
 * queued as the host has no Play services to send them. FirebaseMessaging keeps the application it started
 * with in this JVM, so its queue file is read through FirebaseApp's context, afresh each time.
 */
@Suppress("DEPRECATION")
fun topicOperations(): List<String> =
    FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_MULTI_PROCESS)
        .getString("topic_operation_queue", "")!!.split(",").filter { it.isNotEmpty() }
