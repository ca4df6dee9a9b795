/*
 * Checks the events list: the permission it asks for on creation, its dismissable no-events
 * notice, opening one of the user's events, and the prompt shown to a user whose profile lacks
 * extra fields. Every test starts from a reset backend. The first logs in with logIn(), while the
 * second logs in through Google with another account, so the two tests begin with different
 * profiles.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import androidx.core.view.isVisible
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.SessionCategory
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.adapter.EventsAdapter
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
class EventsActivityTest {

    @Before
    fun setUp() {
        StubBackend.reset()
    }

    @Test
    fun browseMyEventsAndOpenOne() {
        logIn()
        val activity = Robolectric.buildActivity(EventsActivity::class.java).setup().get()
        // Posting notifications is the only permission requested when the list is created.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(activity.binding.wrapperNoEvents.isVisible)
        activity.binding.btnAcceptNoEvent.performClick()
        assertFalse(activity.binding.wrapperNoEvents.isVisible)
        // Dismissing the notice stores 0 in showEventsNotAppearing.
        assertEquals(0, app.prefs().showEventsNotAppearing)

        val list = activity.binding.recyclerEvents
        val adapter = list.adapter as EventsAdapter
        // The adapter mixes events with other kinds of rows, so only the Event items are counted;
        // the user's two events arrive after the list loads.
        waitUntil { (0 until adapter.itemCount).count { adapter.getItem(it) is Event } == 2 }
        val position = (0 until adapter.itemCount).first { (adapter.getItem(it) as? Event)?.id == 2L }
        // The row has to be scrolled into view and bound before its view holder exists to be
        // clicked.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // The permission request is a started activity too; MainActivity comes after it.
        waitUntil { shadowOf(activity).peekNextStartedActivity().component != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(2L, next.getLongExtra("event_id", 0))
        // By the time MainActivity has been started, the session categories for event 2 are
        // stored, and the only one is Plenarias.
        assertEquals(listOf("Plenarias"), app.getBox<SessionCategory>().all.map { it.name })
    }

    @Test
    fun aProfileWithNoExtraFieldIsAskedToBeCompleted() {
        // This Google account's profile has no extra field filled in, so the list is expected to
        // show the dialog tagged IncompleteProfileDialogFragment.
        call { NetworkOperations.login(app, Constants.LOGIN_TYPE_GOOGLE, socialId = "google-1003", socialToken = "google-token") }
        val activity = Robolectric.buildActivity(EventsActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("IncompleteProfileDialogFragment") != null }
    }
}
