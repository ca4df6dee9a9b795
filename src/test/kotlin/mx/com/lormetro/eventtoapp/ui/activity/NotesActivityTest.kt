/*
 * Checks the private notes screen for session 103: writing a note, editing it, sharing it and
 * refusing to share an empty one. Setup stores event 1's events, sessions and speakers first,
 * because the screen shows the event name, the session title and the speakers around the note.
 * open() waits for the event name, and save() types a note and waits for the save action to finish
 * the screen. serverNotes() reads back what the backend holds by fetching the notes into the Note
 * box.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Note
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The private note on session 103, opened as SessionDetailActivity's notes menu item does. */
@RunWith(AppTestRunner::class)
class NotesActivityTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
        // These calls store the event, session and speaker data that the screen shows beside the
        // note, before any test opens it.
        call { NetworkOperations.fetchEvents(app) }
        call { NetworkOperations.fetchSessions(app, 1) }
        call { NetworkOperations.fetchSpeakers(app, 1) }
    }

    private fun open(): NotesActivity {
        // Only session_id is passed, so the event name that open() waits for has to come from the
        // stored data.
        val activity = Robolectric.buildActivity(NotesActivity::class.java, Intent(app, NotesActivity::class.java)
            .putExtras(Bundle().apply { putLong("session_id", 103) })).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_event_name).text == "Convención Anual de Distribuidores" }
        return activity
    }

    private fun save(activity: NotesActivity, text: String) {
        activity.findViewById<EditText>(R.id.et_notes).setText(text)
        shadowOf(activity).clickMenuItem(R.id.action_save)
        // The screen finishes once the save completes, so a screen opened afterwards finds the
        // stored note.
        waitUntil { activity.isFinishing }
    }

    /** The notes the server holds, as the app fetches them into its store. */
    private fun serverNotes(): List<Note> {
        // Fetching fills the local Note box from the server, so the result reflects what the
        // backend recorded.
        call { NetworkOperations.fetchNotes(app, 1) }
        return app.getBox<Note>().all
    }

    @Test
    fun noteIsWrittenEditedAndShared() {
        save(open(), "Revisar casos de digitalización")
        // Exactly one note exists, and it is tied to session 103.
        val written = serverNotes().single()
        assertEquals("Revisar casos de digitalización", written.note)
        assertEquals(103L, written.sessionId)

        val editing = open()
        // A reopened screen loads the existing note into the field.
        waitUntil { editing.findViewById<EditText>(R.id.et_notes).text.toString() == "Revisar casos de digitalización" }
        save(editing, "Revisar casos de digitalización y pedir la presentación")
        val edited = serverNotes().single()
        // The edit keeps the same noteId, so the second save updates the note instead of adding
        // another; single() would fail if there were two.
        assertEquals(written.noteId, edited.noteId)
        assertEquals("Revisar casos de digitalización y pedir la presentación", edited.note)

        val sharing = open()
        waitUntil { sharing.findViewById<EditText>(R.id.et_notes).text.isNotEmpty() }
        // The shared text includes the speakers, so sharing waits until they are shown.
        waitUntil { sharing.findViewById<TextView>(R.id.tv_session_speaker).text.isNotEmpty() }
        shadowOf(sharing).clickMenuItem(R.id.action_share_note)
        // Sharing goes through a chooser whose EXTRA_INTENT is a plain-text ACTION_SEND.
        val chooser = shadowOf(sharing).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text opens with the event name and the session title on their own lines, lists the
        // speakers after Ponentes:, and ends with a blank line followed by the note.
        assertTrue(text, text.startsWith("Convención Anual de Distribuidores\nTransformación digital en la distribución\n"))
        assertTrue(text, text.contains("\nPonentes: María Fernández, Lucía Herrera\n"))
        assertTrue(text, text.endsWith("\n\nRevisar casos de digitalización y pedir la presentación"))
    }

    @Test
    fun emptyNoteIsNotShared() {
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.action_share_note)
        // With nothing written, a snackbar explains why and no chooser is started.
        assertEquals(app.getString(R.string.share_note_empty), activity.snackbarText())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
