/*
 * Opens MainActivity on event 1 and moves through the drawer to the notifications section. The
 * tests check the alerts' order and relative times, marking an alert viewed, following alerts to a
 * session or a survey, switching notifications off with topic unsubscriptions, and sending a guest
 * to log in. openAlerts fires the drawer action, commits the fragment and waits for three rows.
 * openAlertAt clicks a row and builds AlertDetailActivity from the intent that click started. It
 * returns both so a test can feed the detail's result back to home.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.format.DateUtils
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Alert
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.topicOperations
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.AlertDetailActivity
import mx.com.lormetro.eventtoapp.ui.activity.LoginActivity
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import mx.com.lormetro.eventtoapp.ui.activity.SessionDetailActivity
import mx.com.lormetro.eventtoapp.ui.activity.SurveyActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AlertsAdapter
import mx.com.lormetro.eventtoapp.util.getBox
import mx.com.lormetro.eventtoapp.util.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AlertsFragmentTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("event_id", 1L).putExtra("SKIP_FIRST_FILTER", true))
        .setup().get()

    private fun MainActivity.openAlerts(): RecyclerView {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_notifications, 0)
        // Idling commits the fragment transaction, which findFragmentById needs to find the alerts
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val list = supportFragmentManager.findFragmentById(R.id.frame_content)!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_alerts)
        // Rows load asynchronously. The second idle lays them out, so
        // findViewHolderForAdapterPosition returns a holder and not null.
        waitUntil { list.adapter!!.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun MainActivity.openAlertAt(list: RecyclerView, position: Int): Pair<Intent, AlertDetailActivity> {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The intent is removed from the shadow and reused to build the detail, as the system
        // would launch it.
        val intent = shadowOf(this).nextStartedActivity
        return intent to Robolectric.buildActivity(AlertDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun alertsAreListedReadAndLeadToTheirSessionOrSurvey() {
        val home = openHome()
        val list = home.openAlerts()
        // The list order is 1002, 1003, 1001, which is not id order.
        assertEquals(listOf(1002L, 1003L, 1001L), (0 until 3).map { (list.adapter as AlertsAdapter).getItem(it).id })
        // Alert 1002 was sent at the stub's current hour.
        val sent = System.currentTimeMillis() / 3_600_000 * 3_600_000
        // The expected text comes from the same DateUtils call with the same bounds, so it matches
        // regardless of locale or wording.
        assertEquals(DateUtils.getRelativeDateTimeString(app, sent, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString(),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_alert_time).text.toString())

        val (_, live) = home.openAlertAt(list, 0)
        // Opening the detail marks the alert viewed in the local store.
        waitUntil { app.getBox<Alert>().get(1002).viewed == 1 }
        assertEquals("Ya comenzó la conferencia", live.binding.tvAlertTitle.text.toString())
        live.binding.btnAlertGo.performClick()
        val session = shadowOf(live).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, session.component!!.className)
        assertEquals(103L, session.getLongExtra("session_id", 0))
        call { NetworkOperations.fetchAlerts(app, 1) }
        // After a refetch from the server only 1002 is still viewed, so the mark reached the
        // backend and applies to no other alert.
        assertEquals(listOf(0, 1, 0), listOf(1001L, 1002L, 1003L).map { app.getBox<Alert>().get(it).viewed })

        // Row 1 is alert 1003, which leads to a survey; the request intent is kept for the result.
        val (request, survey) = home.openAlertAt(list, 1)
        // The button's label switches to the survey text once the alert has loaded.
        waitUntil { survey.binding.btnAlertGo.text == app.getString(R.string.answer_survey) }
        survey.binding.btnAlertGo.performClick()
        // The click finishes the detail with a result rather than starting the survey itself.
        assertTrue(survey.isFinishing)
        // Delivering that result to home makes home start SurveyActivity with survey 501 for event
        // 1.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(survey).resultIntent)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, next.component!!.className)
        assertEquals(501L, next.getLongExtra("survey_id", 0))
        assertEquals(1L, next.getLongExtra("event_id", 0))
    }

    @Test
    fun switchingAlertsOffTellsTheServer() {
        call { NetworkOperations.fetchSessions(app, 1) }
        // Favouring session 101 gives it a topic, so switching off must also drop it.
        call { NetworkOperations.setFavourite(app, 1, 101, 1, "sesion_101") }
        val home = openHome()
        home.openAlerts()
        val switch = home.findViewById<CompoundButton>(R.id.switch_notifications)
        assertTrue(switch.isChecked)
        switch.performClick()
        // The switch clears the event's local notification flag asynchronously.
        waitUntil { !app.getBox<Event>().get(1).notificationsEnabled }
        // Refreshing the program or the events subscribes neither the event nor its favourite
        // again; the other event's subscribe, queued last, shows the refreshes' operations queued.
        val subscribes = topicOperations().count { it == "S!evento_2" }
        call { NetworkOperations.fetchSessions(app, 1) }
        call { NetworkOperations.fetchEvents(app) }
        // Refetching events keeps the switched-off flag instead of restoring it from the server.
        assertFalse(app.getBox<Event>().get(1).notificationsEnabled)
        waitUntil { topicOperations().count { it == "S!evento_2" } > subscribes }
        val operations = topicOperations()
        // last throws if a topic has no operation. For each topic, the latest recorded operation
        // must be the "U!" one, so no later operation re-subscribed it.
        assertEquals(listOf("U!evento_1", "U!sesion_101"), listOf("evento_1", "sesion_101").map { topic -> operations.last { it.endsWith("!$topic") } })
    }

    @Test
    fun aGuestIsSentToLogIn() {
        // With loginType 0, the guest case the test name refers to, the notifications entry starts
        // LoginActivity instead of opening alerts.
        app.prefs().loginType = 0
        val home = openHome()
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_notifications, 0)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
