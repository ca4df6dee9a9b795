/*
 * Decides where the app opens and shows a progress bar while it does. onCreate passes the launch
 * intent to handleIntent, which picks one of two flows. The normal flow either forwards
 * notification extras straight to EventsActivity or waits for LaunchViewModel to emit a
 * destination. The SSO flow reads the link's query, gets an FCM token from prefs or Firebase with
 * retries, and exchanges the token through NetworkOperations. It then opens MainActivity, the
 * event detail, the events list or onboarding. Both flows drive the same LinearProgressIndicator
 * and end by finishing this activity.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.viewmodel.EventsViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.LaunchDestination
import mx.com.lormetro.eventtoapp.data.viewmodel.LaunchViewModel
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.prefs
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    /**
     * Supplies the launch destination and progress values observed only in the normal flow.
     */
    private val viewModel: LaunchViewModel by viewModels()
    /**
     * Used only after a successful SSO exchange with a positive event id, to refresh the events
     * catalogue.
     */
    private val vmFechEvents: EventsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val progressBar: LinearProgressIndicator = findViewById(R.id.progressBar_splash)
        // Adds a bottom margin equal to the navigation bar inset, so the bar is not drawn under
        // the system navigation bar.
        progressBar.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // Every later update uses this 0–100 scale: both animators, the view model's progress and
        // the final jump to 100.
        progressBar.max = 100
        progressBar.progress = 0

        // Sin query para no registrar el token SSO
        Timber.tag("SSO_DEBUG").d("SplashActivity onCreate, intent.data = ${intent?.data?.buildUpon()?.clearQuery()?.build()}")

        handleIntent(progressBar, intent)
    }


    /**
     * A link counts as SSO only when it is http or https and its path starts with "/start".
     * Because the check is a prefix test, "/start/x" and "/starter" also match. Any other intent,
     * including one with no data, takes the normal flow.
     */
    private fun handleIntent(progressBar: LinearProgressIndicator, intent: Intent?) {
        val data = intent?.data

        if (data != null && (data.scheme == "https" || data.scheme == "http")) {
            val path = data.path
            if (path != null && path.startsWith("/start")) {
                Timber.tag("SSO_DEBUG")
                    .d("Deeplink SSO detectado, entrando a handleSsoDeepLink")
                handleSsoDeepLink(progressBar, data)
                return
            }
        }

        Timber.tag("SSO_DEBUG")
            .d("No es deeplink SSO, se va a handleNormalLaunch")
        handleNormalLaunch(progressBar)
    }

    /**
     * Flujo normal de apertura por icono / notificaciones sin SSO.
     */
    private fun handleNormalLaunch(progressBar: LinearProgressIndicator) {
        // Animates the bar from 0 to 100 over 1500 ms. View model progress updates and the final
        // setProgressCompat(100) can overwrite its values at any moment.
        val progressAnimator = ValueAnimator.ofInt(0, 100)
        progressAnimator.duration = 1500
        progressAnimator.addUpdateListener { animator ->
            progressBar.setProgressCompat(animator.animatedValue as Int, true)
        }
        progressAnimator.start()

        val extras = intent.extras
        // This branch needs only one of the keys to be present, not a non-zero value. It returns
        // before any view model observer is attached.
        if (extras != null && (extras.containsKey("eventID") || extras.containsKey("alertID") || extras.containsKey("sessionID"))) {
            // A missing key, a non-String value or text such as "abc" all become 0L. For example,
            // eventID "15" becomes 15L.
            val eventID = extras.getString("eventID", "0")?.toLongOrNull() ?: 0L
            val sessionID = extras.getString("sessionID", "0")?.toLongOrNull() ?: 0L
            val alertID = extras.getString("alertID", "0")?.toLongOrNull() ?: 0L
            val surveyID = extras.getString("surveyID", "0")?.toLongOrNull() ?: 0L

            val newIntent = Intent(this, EventsActivity::class.java).apply {
                putExtra("event_id", eventID)
                putExtra("session_id", sessionID)
                putExtra("alert_id", alertID)
                putExtra("survey_id", surveyID)
                putExtra("from_notification", true)
            }
            startActivity(newIntent)
            finish()
            return
        }

        // Each emitted destination sets the bar to 100, starts the matching activity, and then
        // reaches finish() on the last line of the observer.
        viewModel.launchDestination.observe(this, EventObserver { destination ->
            progressBar.setProgressCompat(100, true)

            when (destination) {
                LaunchDestination.MAIN_ACTIVITY -> {
                    val prefs = prefs()
                    val savedEventId = prefs.currentEventId
                    // A saved event id above 0 reopens that event in MainActivity. Otherwise the
                    // events list opens. Both clear the task so Back does not return here.
                    if (savedEventId > 0) {
                        val intent = Intent(this, MainActivity::class.java).apply {
                            putExtra("event_id", savedEventId)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    } else {
                        val eventsIntent = Intent(this, EventsActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(eventsIntent)
                    }
                }

                LaunchDestination.ONBOARDING -> {
                    // Unlike the MAIN_ACTIVITY case, this intent keeps the existing task. The
                    // splash is removed only by the finish() below.
                    startActivity(Intent(this, OnboardingActivity::class.java))
                }

                LaunchDestination.EVENTS_ACTIVITY -> {
                    val intent = Intent(this, EventsActivity::class.java)
                    val extras = this.intent.extras

                    if (extras != null) {
                        val eventID = extras.getString("eventID", "0")?.toLongOrNull() ?: 0L
                        val sessionID = extras.getString("sessionID", "0")?.toLongOrNull() ?: 0L
                        val alertID = extras.getString("alertID", "0")?.toLongOrNull() ?: 0L
                        val surveyID = extras.getString("surveyID", "0")?.toLongOrNull() ?: 0L

                        // Extras are forwarded only if at least one id parses to a non-zero value.
                        // For example, eventID "0" and sessionID "5" still forward all four ids.
                        if (eventID != 0L || sessionID != 0L || alertID != 0L || surveyID != 0L) {
                            val notificationData = bundleOf(
                                "event_id" to eventID,
                                "session_id" to sessionID,
                                "alert_id" to alertID,
                                "survey_id" to surveyID,
                                "from_notification" to true
                            )
                            intent.putExtras(notificationData)
                        }
                    }

                    startActivity(intent)
                }

                else -> {}
            }
            // Also runs for destinations in the else branch, so the splash closes even when
            // nothing is started.
            finish()
        })

        // Sets the bar directly from the view model, which can interleave with the running
        // animator.
        viewModel.progress.observe(this) { progress ->
            progressBar.setProgressCompat(progress, true)
        }
    }

    // -------- FLUJO SSO ----------
    private fun handleSsoDeepLink(progressBar: LinearProgressIndicator, data: Uri) {
        Timber.tag("SSO_DEBUG").d("handleSsoDeepLink, data = ${data.buildUpon().clearQuery().build()}")

        val ssoToken = data.getQueryParameter("token")

        val clientFromLink = data.getQueryParameter("client")
        // A link without a client parameter falls back to the fixed default code.
        val clientCode = clientFromLink ?: "bcdme"
        // The eventId is trimmed before parsing, so " 42 " gives 42. A missing or non-numeric
        // value gives null.
        val eventIdSso = data.getQueryParameter("eventId")?.trim()?.toLongOrNull()

        Timber.tag("SSO_DEBUG").d("Estado actual pre-SSO:")
        Timber.tag("SSO_DEBUG").d("  - accessToken presente: ${!prefs().accessToken.isNullOrEmpty()}")
        Timber.tag("SSO_DEBUG").d("  - currentEventId: ${prefs().currentEventId}")
        Timber.tag("SSO_DEBUG").d("eventIdSso(raw)=${data.getQueryParameter("eventId")} parsed=$eventIdSso")

        // A missing or empty token falls back to the normal flow, which restarts the bar animation
        // from 0.
        if (ssoToken.isNullOrEmpty()) {
            Timber.tag("SSO_DEBUG").d("token vacío, regreso a flujo normal")
            handleNormalLaunch(progressBar)
            return
        }

        // Animates from the current value only up to 90. The jump to 100 is kept for when the
        // exchange finishes.
        val ssoProgressAnimator = ValueAnimator.ofInt(progressBar.progress, 90)
        ssoProgressAnimator.duration = 1500
        ssoProgressAnimator.addUpdateListener { animator ->
            progressBar.setProgressCompat(animator.animatedValue as Int, true)
        }
        ssoProgressAnimator.start()

        lifecycleScope.launch {
            try {
                // Allows at most 15 s in total and 8 s per attempt. If the first attempt times out
                // at 8 s and is followed by the 400 ms wait, the second attempt gets only about
                // 6.6 s before the total limit returns null.
                val fcmToken = awaitFcmTokenOrNull(15_000, 8_000)

                // The FCM token is sent as deviceId, so without it the exchange is never attempted
                // and the user is sent to onboarding.
                if (fcmToken.isNullOrBlank()) {
                    Timber.tag("SSO_DEBUG").e("No hay FCM token, no se puede hacer SSO")
                    ssoProgressAnimator.cancel()
                    progressBar.setProgressCompat(100, true)
                    goToOnboardingFromSso(progressBar)
                    return@launch
                }

                // ssoToken = token de la URL
                val result = NetworkOperations.exchangeSsoToken(
                    context = this@SplashActivity,
                    token = ssoToken,
                    clientCode = clientCode,
                    deviceId = fcmToken
                )

                // Cancelling first stops the animator from writing a lower value over the 100 set
                // next.
                ssoProgressAnimator.cancel()
                progressBar.setProgressCompat(100, true)

                if (result.success) {
                    Timber.tag("SSO_DEBUG").d("SSO EXITOSO - Estado después:")
                    Timber.tag("SSO_DEBUG").d("  - accessToken presente: ${!this@SplashActivity.prefs().accessToken.isNullOrEmpty()}")
                    Timber.tag("SSO_DEBUG").d("  - currentEventId: ${this@SplashActivity.prefs().currentEventId}")
                    Timber.tag("SSO_DEBUG").d("  - eventIdSso: $eventIdSso")

                    // Prefs are read again inside this callback, 400 ms after the bar reaches 100.
                    // The routing therefore uses the values present after the exchange, not those
                    // logged before it.
                    progressBar.postDelayed({

                        val savedEventId = this@SplashActivity.prefs().currentEventId

                        //  Solo si savedEventId == eventIdSso → ir a MainActivity
                        if (savedEventId > 0 && eventIdSso != null && savedEventId == eventIdSso) {
                            val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                                putExtra("event_id", savedEventId)
                                putExtra("SKIP_FIRST_FILTER", true)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(intent)
                            finish()
                            return@postDelayed
                        }

                        //  1) Intentar ir DIRECTO al detalle si tenemos eventId válido
                        if (eventIdSso != null && eventIdSso > 0L) {
                            // Al mismo tiempo refrescamos catálogo, pero NO navegamos a la lista
                            vmFechEvents.fetchEvents(this@SplashActivity)

                            val args = Bundle().apply {
                                putLong("event_id", eventIdSso)
                            }
                            // The detail screen is started without clear-task flags. This activity
                            // is removed by the finish() at the end of the callback.
                            val intentDetail = Intent(this@SplashActivity, EventDetailActivity::class.java).apply {
                                putExtras(args)
                            }
                            startActivity(intentDetail)
                        } else {
                            //  2) Fallback: si NO hay eventId, navegamos a lista
                            val eventsIntent = Intent(this@SplashActivity, EventsActivity::class.java).apply {
                                putExtra("SKIP_FIRST_FILTER", true)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(eventsIntent)
                        }

                        finish()
                    }, 400)
                }
                else {
                    goToOnboardingFromSso(progressBar)
                }

            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation, for example when lifecycleScope is
                // cancelled, from being treated as an SSO failure and sending the user to
                // onboarding.
                if (e is CancellationException) throw e
                ssoProgressAnimator.cancel()
                progressBar.setProgressCompat(100, true)
                goToOnboardingFromSso(progressBar)
            } finally {
                Timber.tag("SSO_DEBUG").d("finally de handleSsoDeepLink -> finish()")
            }
        }
    }

    /**
     * Shared by every SSO failure path: no FCM token, an unsuccessful result and any exception. It
     * waits 400 ms, then replaces the task with OnboardingActivity.
     */
    private fun goToOnboardingFromSso(progressBar: LinearProgressIndicator) {
        progressBar.postDelayed({
            val authIntent = Intent(this, OnboardingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(authIntent)
            finish()
        }, 400)
    }

    /**
     * Obtiene el FCM token.
     * - Si ya está guardado, lo devuelve (y loguea len).
     * - Si no, hace hasta 6 intentos dentro de totalTimeoutMs, con espera
     *   creciente entre ellos (400ms, 800ms, 1.6s, 3.2s, 4s...).
     */
    private suspend fun awaitFcmTokenOrNull(
        totalTimeoutMs: Long = 20_000,
        singleAttemptTimeoutMs: Long = 8_000
    ): String? {
        // A non-blank cached token returns at once, without any timeout or network call.
        prefs().firebaseToken?.takeIf { it.isNotBlank() }?.let { cached ->
            Timber.tag("FCM").d("FCM token cache len=${cached.length}")
            return cached
        }

        // If the total time runs out, even in the middle of an attempt or a delay, the whole call
        // returns null.
        return withTimeoutOrNull(totalTimeoutMs) {
            var delayMs = 400L
            val maxAttempts = 6
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    // An attempt that exceeds its own timeout yields null and is handled like a
                    // blank token: a warning is logged and the loop moves on to the next attempt.
                    val t = withTimeoutOrNull(singleAttemptTimeoutMs) {
                        Firebase.messaging.token.await()
                    }
                    if (!t.isNullOrBlank()) {
                        // Only a non-blank token is cached, so later launches skip the Firebase
                        // call.
                        this@SplashActivity.prefs().firebaseToken = t
                        Timber.tag("FCM").d("FCM token ok (attempt=${attempt + 1}) len=${t.length}")
                        return@withTimeoutOrNull t
                    } else {
                        Timber.tag("FCM").w("FCM token vacío (attempt=${attempt + 1})")
                    }
                } catch (e: Exception) {
                    // Errors are logged and the loop goes on to the next attempt, so one failure
                    // does not end the retries.
                    Timber.tag("FCM").e(e, "Error obteniendo FCM token (attempt=${attempt + 1})")
                }
                delay(delayMs)
                // The wait doubles each time and is capped at 4 s. After the sixth failure the 4 s
                // delay still runs before the loop ends.
                delayMs = minOf(delayMs * 2, 4_000L)
                attempt++
            }
            // Returned after all six attempts fail within the total time limit.
            null
        }
    }
}
