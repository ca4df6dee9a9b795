/*
 * Checks where SplashActivity sends the user for each kind of launch: a fresh install, a logged-in
 * user with or without a saved event, a notification carrying extras, and single sign-on links
 * that succeed or fail. launch first resolves the intent through the package manager, which
 * confirms that the manifest routes it to SplashActivity. It then runs the activity and waits for
 * the screen it starts. SSO tests register an FCM token through the messaging service before
 * launching.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.net.Uri
import mx.com.lormetro.eventtoapp.data.fcm.MyFirebaseMessagingService
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.prefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = StubBackend.reset()

    /** Starts the activity the system resolves for [intent] and returns the screen it goes to. */
    private fun launch(intent: Intent): Intent {
        // setPackage limits resolution to this app, so only its own intent filters can match the
        // launcher or link intent.
        val activity = app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, activity)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Splash starts its target asynchronously, and the start is recorded on the application's
        // shadow. peek waits without consuming, and the next line consumes the intent so the next
        // launch sees a fresh one.
        waitUntil(20_000) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun ssoLink(token: String, eventId: Long) = Intent(Intent.ACTION_VIEW,
        Uri.parse("https://admin.backend.example/start?token=$token&client=bcdme&eventId=$eventId"))

    /**
     * Calls the service's onNewToken directly, as Firebase would when issuing a token, before an
     * SSO launch.
     */
    private fun fcmToken() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-0001")

    @Test
    fun freshInstallGoesToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, launch(launcher).component!!.className)
        // A fresh launch leaves three RemoteConfigField rows in the store.
        assertEquals(3, app.boxStore.boxFor(RemoteConfigField::class.java).count())
    }

    @Test
    fun loggedInUserGoesToEventsOrToTheSavedEvent() {
        logIn()
        assertEquals(EventsActivity::class.java.name, launch(launcher).component!!.className)
        // With a saved current event, the same launcher intent goes to MainActivity for that event
        // instead of the event list.
        app.prefs().currentEventId = 1
        val main = launch(launcher)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1L, main.getLongExtra("event_id", 0))
    }

    @Test
    fun notificationLaunchWithAnEmptySurveyIdStillOpensTheEvents() {
        logIn()
        // Notification extras arrive as strings: eventID "1" becomes the long event_id 1, and the
        // empty surveyID becomes 0 instead of breaking the launch.
        val events = launch(Intent(launcher).putExtra("eventID", "1").putExtra("surveyID", ""))
        assertEquals(EventsActivity::class.java.name, events.component!!.className)
        assertEquals(1L, events.getLongExtra("event_id", 0))
        // The default of -1 means a 0 result proves the survey_id extra was actually put.
        assertEquals(0L, events.getLongExtra("survey_id", -1))
    }

    @Test
    fun ssoLinkSignsInAndOpensItsEvent() {
        fcmToken()
        val main = launch(ssoLink("sso-ana-0001", 1))
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1L, main.getLongExtra("event_id", 0))
        // A successful link marks the user as logged in without going through the login screen.
        assertEquals(true, app.prefs().isLoggedIn)
    }

    @Test
    fun ssoLinkThatFailsGoesToOnboarding() {
        fcmToken()
        // A token the stub rejects sends the user to onboarding.
        assertEquals(OnboardingActivity::class.java.name, launch(ssoLink("sso-caducado", 1)).component!!.className)
        val host = StubBackend.host
        // Points the API host property at a local address, so the valid token's sign-in request
        // cannot reach the stub.
        System.setProperty("eventto.api.host", "http://127.0.0.1:9")
        try {
            assertEquals(OnboardingActivity::class.java.name, launch(ssoLink("sso-ana-0001", 1)).component!!.className)
        } finally {
            // Restored in finally, so later tests in the same run use the stub again even if the
            // assertion fails.
            System.setProperty("eventto.api.host", host)
        }
        // Neither failed sign-in leaves the user logged in.
        assertEquals(false, app.prefs().isLoggedIn)
    }
}
