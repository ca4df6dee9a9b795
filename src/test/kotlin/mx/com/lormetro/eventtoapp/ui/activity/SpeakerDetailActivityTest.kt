/*
 * Follows one path from a session detail to its full speaker list and on to a speaker detail, then
 * rates that speaker and checks the stub backend's stored rating. setUp resets the backend, logs
 * in and loads events. The test loads speakers and sessions of event 1 before building the session
 * detail with the same extras the agenda uses. ratingOnServer refetches speakers so the store
 * holds the backend's value.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.rateThroughDialog
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class SpeakerDetailActivityTest {

    @Before
    fun setUp() {
        // The reset comes before the login so every fetch starts from the stub's initial data.
        StubBackend.reset()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    private fun ratingOnServer(speakerId: Long): Double {
        // The refetch overwrites the local speaker, so the rating read is the server's.
        call { NetworkOperations.fetchSpeakers(app, 1) }
        return app.getBox<Speaker>()[speakerId].rating
    }

    @Test
    fun speakerReachedFromTheSessionsFullSpeakerListIsRated() {
        call { NetworkOperations.fetchSpeakers(app, 1) }
        call { NetworkOperations.fetchSessions(app, 1) }
        // Session 105 has five speakers, enough to overflow the four avatar slots.
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, Intent(app, SessionDetailActivity::class.java)
            .putExtra("session_id", 105L).putExtra("event_id", 1L)).setup().get()
        // Five speakers: four avatars and a counter for the rest, which opens the whole list.
        val more = session.findViewById<TextView>(R.id.tv_speaker_count)
        waitUntil { more.isShown }
        // Five speakers minus the four avatars shown leaves one, so the counter reads "+1".
        assertEquals("+1", more.text.toString())
        assertTrue(session.findViewById<View>(R.id.iv_session_speaker_four).isShown)
        more.performClick()

        val list = next<SpeakerListActivity>(session)
        tapRow(list.findViewById(R.id.recycler_speakers), 5, 4)
        val detail = next<SpeakerDetailActivity>(list)
        // The test waits until the detail has bound the expected speaker before rating it.
        waitUntil { detail.findViewById<TextView>(R.id.tv_speaker_name).text.toString() == "Carmen Ochoa" }

        rateThroughDialog(detail.findViewById(R.id.rb_rate), R.id.rating_speaker, 3f)
        // Waiting for either the new rating or a snackbar lets a failed request fail the next
        // assertion instead of timing out.
        waitUntil { detail.findViewById<RatingBar>(R.id.rb_rate).rating == 3f || detail.snackbarText() != null }
        assertEquals(null, detail.snackbarText())
        // Speaker 15 is the one opened from the list, and its server rating must equal the 3
        // given.
        assertEquals(3.0, ratingOnServer(15), 0.0)
    }
}
