/*
 * Opens the event detail screen for event 1 and checks what it shows and where its buttons lead.
 * The screen fills in the event's data after creation, so the test waits for the name before it
 * checks the map, the social buttons and the web link. Each outgoing intent is then read from the
 * shadow activity's queue of started intents, first for the web link and then for entering the
 * event.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class EventDetailActivityTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
    }

    @Test
    fun viewEventInfoAndEnterIt() {
        val intent = Intent(app, EventDetailActivity::class.java).putExtra("event_id", 1L)
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_event_name)
        // The name is filled in only after the event loads, so every check below waits on it.
        waitUntil { name.text.toString() == "Convención Anual de Distribuidores" }
        assertTrue(activity.findViewById<View>(R.id.cv_map).isVisible)
        assertTrue(activity.findViewById<View>(R.id.btn_event_facebook).isVisible)
        assertTrue(activity.findViewById<View>(R.id.btn_event_linkedin).isVisible)
        // Of the three social buttons, only Twitter is hidden for this event.
        assertFalse(activity.findViewById<View>(R.id.btn_event_twitter).isVisible)
        val webpage = activity.findViewById<TextView>(R.id.btn_webpage)
        assertEquals("https://www.example.com/convencion", webpage.text.toString())
        webpage.performClick()
        // The link opens as the data of the started intent, the same URL the button shows.
        assertEquals("https://www.example.com/convencion", shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.btn_enter_event).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(1L, home.getLongExtra("event_id", 0))
        // Entering hands MainActivity the event id with SKIP_FIRST_FILTER set to true, and the
        // detail screen finishes, so it does not stay on the back stack.
        assertTrue(home.getBooleanExtra("SKIP_FIRST_FILTER", false))
        assertTrue(activity.isFinishing)
    }
}
