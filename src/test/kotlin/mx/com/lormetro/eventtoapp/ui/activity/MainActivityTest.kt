/*
 * Checks MainActivity, the screen for a single event, using events 1 and 2. Setup logs in and
 * fetches the events list, so both events are stored before open() starts the activity with an
 * event id and SKIP_FIRST_FILTER. open() returns the controller rather than the activity, which
 * lets tests pause, resume and recreate it. The drawer's togglable sections are compared, in the
 * order of toggled, with what each event allows; the drawer header, the first-visit flag, rotation
 * and the drawer items that leave the screen are also checked.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.navigation.NavigationView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.fragment.EventDetailFragment
import mx.com.lormetro.eventtoapp.ui.fragment.MainFragment
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MainActivityTest {

    /**
     * The eleven drawer items whose visibility depends on the event; shown() keeps this order, so
     * whole lists can be compared with assertEquals.
     */
    private val toggled = listOf(R.id.nav_my_itinerary, R.id.nav_speakers, R.id.nav_sponsors, R.id.nav_documents,
        R.id.nav_links, R.id.nav_tickets, R.id.nav_contacts, R.id.nav_survey, R.id.nav_trivia, R.id.nav_votes,
        R.id.nav_evaluations)

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    private fun open(eventId: Long) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("event_id", eventId).putExtra("SKIP_FIRST_FILTER", true))
        .setup()

    private fun MainActivity.drawer() = findViewById<NavigationView>(R.id.nav_view)

    /**
     * Keeps only the toggled items whose menu entries are visible, in the order of toggled.
     */
    private fun MainActivity.shown() = toggled.filter { drawer().menu.findItem(it).isVisible }

    @Test
    fun drawerShowsTheSectionsTheEventMenuAllowsAndRefreshesOnResume() {
        val forum = open(2)
        val drawer = forum.get()
        // Both conditions are awaited so that the checks below run after the event's menu has been
        // applied and the first visit has been recorded.
        waitUntil { R.id.nav_trivia !in drawer.shown() && !app.getBox<Event>().get(2).isFirstTime }
        // The other six toggled items (itinerary, tickets, survey, trivia, votes and evaluations)
        // stay hidden for event 2.
        assertEquals(listOf(R.id.nav_speakers, R.id.nav_sponsors, R.id.nav_documents, R.id.nav_links, R.id.nav_contacts),
            drawer.shown())
        val header = drawer.drawer().getHeaderView(0)
        assertEquals("Foro Regional de Ventas", header.findViewById<TextView>(R.id.tv_nav_header_event).text.toString())
        assertEquals("Ana García López", header.findViewById<TextView>(R.id.tv_nav_header_user).text.toString())

        // A flag stored meanwhile (the events list stores them all on) gives way to the menu on resume.
        app.getBox<Event>().put(app.getBox<Event>().get(2).apply { isTriviaFeatureEnabled = true })
        // The drawer follows a change to the stored event straight away, before any resume.
        waitUntil { R.id.nav_trivia in drawer.shown() }
        // Pausing and resuming makes the screen apply the event menu again, which hides trivia
        // once more.
        forum.pause().resume()
        waitUntil { R.id.nav_trivia !in drawer.shown() }

        // A second activity, this time for event 1, shows all eleven toggled items.
        val convention = open(1).get()
        waitUntil { !app.getBox<Event>().get(1).isFirstTime }
        assertEquals(toggled, convention.shown())
    }

    @Test
    fun firstVisitOpensTheAgendaAndEntersTheEvent() {
        val activity = open(1).get()
        // On a first visit the fragment placed in frame_content is MainFragment, the agenda.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_content) is MainFragment)
        waitUntil { !app.getBox<Event>().get(1).isFirstTime }
        // Fetching the events again does not reset the flag of the event already visited, while
        // event 2, never opened, keeps its flag set.
        call { NetworkOperations.fetchEvents(app) }
        assertFalse(app.getBox<Event>().get(1).isFirstTime)
        assertTrue(app.getBox<Event>().get(2).isFirstTime)
    }

    @Test
    fun rotationKeepsTheOpenSectionAndItsTitle() {
        val controller = open(1)
        // Opens the event section from the drawer; idling lets the fragment transaction run before
        // the activity is recreated.
        controller.get().drawer().menu.performIdentifierAction(R.id.nav_event, 0)
        shadowOf(controller.get().mainLooper).idle()
        // recreate() stands for a configuration change; the restored activity must keep both the
        // fragment and the action bar title.
        val rotated = controller.recreate().get()
        shadowOf(rotated.mainLooper).idle()
        assertTrue(rotated.supportFragmentManager.findFragmentById(R.id.frame_content) is EventDetailFragment)
        assertEquals(app.getString(R.string.nav_events), rotated.supportActionBar!!.title.toString())
    }

    @Test
    fun drawerItemsOpenTheirSectionsSupportOtherEventsAndLogout() {
        val activity = open(1).get()
        val menu = activity.drawer().menu
        menu.performIdentifierAction(R.id.nav_event, 0)
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_content) is EventDetailFragment)

        menu.performIdentifierAction(R.id.nav_support, 0)
        val support = shadowOf(activity).nextStartedActivity
        // Support opens a wa.me link restricted to the package com.whatsapp.
        assertEquals("https://wa.me/+5210000000000", support.dataString)
        assertEquals("com.whatsapp", support.`package`)

        menu.performIdentifierAction(R.id.nav_logout, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured into next
        // while polling instead of being read a second time afterwards.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)

        // The drawer still responds after logout has started LoginActivity, and other events leads
        // to EventsActivity.
        menu.performIdentifierAction(R.id.nav_other_events, 0)
        assertEquals(EventsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
