/*
 * Sets up process-wide state at startup: it opens the ObjectBox store, turns on FCM auto-init and
 * saves the current registration token to prefs once the async request succeeds. boxStore hands
 * out that store and rebuilds it first if it has been closed.
 */
package mx.com.lormetro.eventtoapp

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import io.objectbox.BoxStore
import mx.com.lormetro.eventtoapp.data.model.MyObjectBox
import mx.com.lormetro.eventtoapp.util.prefs
import timber.log.Timber

class EventtoApplication : Application() {

    private lateinit var box: BoxStore

    /**
     * Reopens the store whenever it has been closed, so callers always get an open one. onCreate
     * must run initializeBox first, because reading the lateinit field before that throws.
     */
    val boxStore: BoxStore
        get() = if (box.isClosed) {
            initializeBox()
        } else {
            box
        }

    private fun initializeBox() = MyObjectBox.builder()
        .androidContext(this@EventtoApplication)
        .build()
        .also { box = it }


    override fun onCreate() {
        super.onCreate()

        initializeBox()

        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.isAutoInitEnabled = true
        firebaseMessaging.token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null or blank token is skipped, so whatever token prefs already held stays
                    // in place.
                    task.result?.takeIf { it.isNotBlank() }?.let { token ->
                        this@EventtoApplication.prefs().firebaseToken = token
                    }
                } else {
                    Timber.tag("FCM").e(task.exception, "No se pudo obtener token en Application")
                }
            }
    }

}
