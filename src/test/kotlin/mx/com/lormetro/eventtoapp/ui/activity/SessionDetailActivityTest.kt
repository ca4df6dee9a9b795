/*
 * Runs SessionDetailActivity under Robolectric against the stub backend, with a signed-in user and
 * event 1's events, speakers and sessions already in the local box store. Each test opens a
 * session through open, which builds the activity with the agenda's extras. It then waits until
 * the name is bound and the model's own sessions refetch has finished. ratingOnServer refetches
 * sessions so the store shows what the backend now holds. The tests cover the launched intents for
 * images, links, documents, speakers, route and stream; a registration that takes the last place,
 * as seen by a second user; a rating replaced by a second one; and the overlap prompt when
 * favouring.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.rateThroughDialog
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.viewWithText
import mx.com.lormetro.eventtoapp.testing.waitUntil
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

/** The session detail of event 1, opened as the agenda opens it, against the stub backend. */
@RunWith(AppTestRunner::class)
class SessionDetailActivityTest {

    @Before
    fun setUp() {
        // The reset comes first so the login and every fetch below start from the stub's initial
        // data and not from what an earlier test changed.
        StubBackend.reset()
        signIn("ana@example.com")
    }

    /** Logs in and loads what the agenda has loaded before a session is tapped. */
    private fun signIn(email: String) {
        logIn(email)
        // open reads the session from the store before the activity starts, so the sessions fetch
        // must have finished by then.
        call { NetworkOperations.fetchEvents(app) }
        call { NetworkOperations.fetchSpeakers(app, 1) }
        call { NetworkOperations.fetchSessions(app, 1) }
    }

    /**
     * Opens the detail with the extras SessionsFragment puts in, and waits for the session's name and
     * for the detail's own refetch of the sessions, which empties the event's sessions before it puts
     * them back, so the store is whole again for the next read.
     */
    private fun open(sessionId: Long): SessionDetailActivity {
        // The expected title comes from the store, which holds the session only while no sessions
        // refetch is emptying it.
        val name = app.getBox<Session>()[sessionId].name
        val intent = Intent(app, SessionDetailActivity::class.java)
            .putExtra("session_id", sessionId).putExtra("event_id", 1L)
        val activity = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        // Both conditions are needed: the title can match while the detail's refetch is still
        // emptying and refilling the store, and the next read would then miss the session.
        waitUntil { activity.findViewById<TextView>(R.id.tv_session_name).text == name && activity.model.fetchSessionData.value != null }
        return activity
    }

    /** The rating the backend holds for the session, read through the sessions fetch. */
    private fun ratingOnServer(sessionId: Long): Double {
        // The refetch overwrites the local copy, so the store's rating is the backend's value and
        // not one the activity set locally.
        call { NetworkOperations.fetchSessions(app, 1) }
        return app.getBox<Session>()[sessionId].rating
    }

    @Test
    fun detailShowsItsImageLinkDocumentSpeakerRouteAndStreamAndNoSpeakersHeadingWithoutSpeakers() {
        val talk = open(102)
        // The image pager fills asynchronously, so the test waits for its single page before
        // checking the rest of the screen.
        waitUntil { talk.findViewById<ViewPager>(R.id.pager_images).adapter?.count == 1 }
        assertTrue(talk.findViewById<TextView>(R.id.tv_session_links).text.contains("https://www.example.com/reporte"))
        // Each tap is followed by nextStartedActivity, which removes that intent from the shadow,
        // so every assertion sees only the intent from the click just before it.
        tapRow(talk.findViewById(R.id.recycler_session_documents), 1, 0)
        assertEquals(FileViewerActivity::class.java.name, shadowOf(talk).nextStartedActivity.component!!.className)
        tapRow(talk.findViewById(R.id.recycler_session_speakers), 1, 0)
        assertEquals(11L, shadowOf(talk).nextStartedActivity.getLongExtra("speaker_id", 0))
        talk.findViewById<View>(R.id.btn_session_route).performClick()
        // The route button's intent carries the session's coordinates as the destination query
        // parameter.
        assertEquals("25.6781,-100.2836", shadowOf(talk).nextStartedActivity.data!!.getQueryParameter("destination"))

        val live = open(103)
        live.findViewById<View>(R.id.btn_go_stream).performClick()
        assertEquals(Uri.parse("https://www.example.com/transmision"), shadowOf(live).nextStartedActivity.data)

        // Session 101 has no speakers, so the speakers section is hidden.
        assertFalse(open(101).findViewById<View>(R.id.wrapper_speakers).isShown)
    }

    @Test
    fun registeringTakesThePlaceAndTheNextAttendeeFindsNoneLeft() {
        val ana = open(104)
        val places = ana.findViewById<TextView>(R.id.available_places)
        val register = ana.findViewById<View>(R.id.btn_register)
        // Session 104 starts with one free place out of twenty, so this one registration fills it.
        assertEquals("1 de 20 lugares disponibles", places.text.toString())
        assertTrue(register.isShown && register.isEnabled)

        register.performClick()
        // Waiting for either a dialog or a snackbar turns a failed registration into an assertion
        // failure on the next line rather than a timeout.
        waitUntil { ShadowDialog.getLatestDialog() != null || ana.snackbarText() != null }
        assertEquals(null, ana.snackbarText())
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.success_registration_message))
        // After a successful registration both the register button and the places counter are
        // hidden for this user.
        waitUntil { !register.isShown && !places.isShown }

        // Signing in a second user reloads events, speakers and sessions, so the second detail
        // reads the backend's reduced count.
        signIn("luis@example.com")
        val luis = open(104)
        val full = luis.findViewById<TextView>(R.id.available_places)
        // The count may show the store's old value first, so the test waits for the refetched
        // count.
        waitUntil { full.text.toString() == "0 de 20 lugares disponibles" }
        assertTrue(full.isShown)
        // With no place left the register button is disabled.
        assertFalse(luis.findViewById<View>(R.id.btn_register).isEnabled)
    }

    @Test
    fun ratingASessionIsRecordedAndASecondRatingReplacesIt() {
        val activity = open(102)
        val bar = activity.findViewById<RatingBar>(R.id.rb_rate)
        assertTrue(bar.isShown)

        rateThroughDialog(bar, R.id.rating_session, 4f)
        waitUntil { bar.rating == 4f }
        // A delta of 0.0 requires the exact value.
        assertEquals(4.0, ratingOnServer(102), 0.0)

        rateThroughDialog(bar, R.id.rating_session, 2f)
        waitUntil { bar.rating == 2f }
        // The backend holds 2.0 and not the first 4.0 or their mean of 3.0, so the second rating
        // replaced the first.
        assertEquals(2.0, ratingOnServer(102), 0.0)
    }

    @Test
    fun favouringASessionThatOverlapsAFavouriteAsksFirst() {
        // Session 104 is made a favourite on the server before session 103 is opened, so favouring
        // 103 hits the overlap check.
        call { NetworkOperations.setFavourite(app, 1, 104, 1, "sesion_104") }
        val activity = open(103)
        activity.findViewById<View>(R.id.btn_fav_session).performClick()
        // Idling the main looper lets the dialog that the click posts be shown before it is read.
        shadowOf(app.mainLooper).idle()
        val overlap = ShadowDialog.getLatestDialog() as MaterialDialog
        // The overlap dialog offers the option to keep both favourites.
        viewWithText(overlap.window!!.decorView, app.getString(R.string.keep_both))
    }
}
