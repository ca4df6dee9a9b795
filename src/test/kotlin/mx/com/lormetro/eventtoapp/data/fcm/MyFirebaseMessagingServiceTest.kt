/*
 * Drives the Firebase messaging service as Robolectric builds it and checks its output. A new
 * token must land in the app preferences, and a data message must post a notification whose tap
 * intent targets EventsActivity. The first test then replays that intent into EventsActivity and
 * reads the activities it starts in turn; the second checks that a blank id field still yields a
 * notification.
 */
package mx.com.lormetro.eventtoapp.data.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.ui.activity.EventsActivity
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import mx.com.lormetro.eventtoapp.ui.activity.SessionDetailActivity
import mx.com.lormetro.eventtoapp.util.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun dataMessageNotifiesAndItsTapOpensTheSessionThroughTheEvents() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-123")
        assertEquals("token-123", app.prefs().firebaseToken)

        // The message carries only data keys (body, eventID, sessionID) and no notification
        // payload, so the notification checked below is one the service builds.
        service.onMessageReceived(RemoteMessage.Builder("eventto@fcm.googleapis.com")
            .addData("body", "Ya comenzó la conferencia").addData("eventID", "1").addData("sessionID", "103")
            .build())

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = manager.getNotification(0)
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        // savedIntent is the Intent wrapped by the PendingIntent, which is what a tap would
        // deliver.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(EventsActivity::class.java.name, tap.component!!.className)

        // Creating EventsActivity with that intent runs what a tap would run; the shadow then
        // reports the activities it started.
        val events = Robolectric.buildActivity(EventsActivity::class.java, tap).create().get()
        // The session screen opens over MainActivity: the last started comes first.
        val session = shadowOf(events).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, session.component!!.className)
        assertEquals(103L, session.getLongExtra("session_id", 0))
        val home = shadowOf(events).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(1L, home.getLongExtra("event_id", 0))
        // EventsActivity finishes itself after forwarding, so it does not remain under the opened
        // screens.
        assertTrue(events.isFinishing)
    }

    @Test
    fun messageWithAnEmptyIdStillNotifies() {
        // surveyID is present but empty; a notification must still be posted and still open
        // EventsActivity.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("eventto@fcm.googleapis.com")
                .addData("body", "Responde la encuesta").addData("eventID", "1").addData("surveyID", "").build())

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(EventsActivity::class.java.name, shadowOf(manager.getNotification(0).contentIntent).savedIntent.component!!.className)
    }
}
