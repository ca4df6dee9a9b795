/*
 * Drives the session chat screen under Robolectric after StubBackend.reset() and logIn() run
 * before each test. Each test opens the screen through open(), which starts it for session 103 of
 * event 1 and returns once the seeded comment is found, then works the message field and the send
 * button. side() tells the user's own messages from others' by the gravity of the layout params on
 * each bubble's parent. The polling check moves the main looper's clock by hand to just before and
 * then onto the 30-second refresh.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Comment
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.viewWithText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The chat of session 103, opened as SessionDetailActivity's comments menu item does. */
@RunWith(AppTestRunner::class)
class CommentsActivityTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
    }

    private fun open(): CommentsActivity {
        // Both ids go in as Long extras under the keys session_id and event_id.
        val activity = Robolectric.buildActivity(CommentsActivity::class.java, Intent(app, CommentsActivity::class.java)
            .putExtras(Bundle().apply { putLong("session_id", 103); putLong("event_id", 1) })).setup().get()
        // Finding the seeded comment in the window means the first load is already bound before a
        // test touches the screen.
        viewWithText(activity.window.decorView, "¡Excelente inicio!")
        return activity
    }

    private fun comments(activity: CommentsActivity) = activity.findViewById<RecyclerView>(R.id.recycler_comments)

    /** Which side of the chat the bubble holding [text] sits on. */
    private fun side(activity: CommentsActivity, text: String) =
        ((viewWithText(comments(activity), text).parent as View).layoutParams as LinearLayout.LayoutParams).gravity

    @Test
    fun commentIsSentAndOthersArriveWithThePoll() {
        val opened = SystemClock.uptimeMillis()
        val activity = open()
        val field = activity.findViewById<EditText>(R.id.et_message)
        field.setText("Muy útil la parte de inventarios")
        activity.findViewById<View>(R.id.btn_send_message).performClick()
        // Own messages sit at END and others' at START, so in a left-to-right layout the text just
        // sent is on the right and the seeded comment on the left.
        assertEquals(Gravity.END, side(activity, "Muy útil la parte de inventarios"))
        assertEquals(Gravity.START, side(activity, "¡Excelente inicio!"))
        // Sending clears the field, ready for the next message.
        assertEquals("", field.text.toString())

        // A comment sent from elsewhere shows up with the next 30-second refresh.
        call { NetworkOperations.sendSessionComments(app, 1, 103, "¿Compartirán las diapositivas?") }
        // The looper clock has moved on since opened was read; for example, if it now reads opened
        // + 40, this idles 29,760 ms and stops 200 ms short of the 30-second refresh.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(opened + 29_800 - SystemClock.uptimeMillis()))
        // At 29.8 s the outside comment is not yet in the local Comment box, which shows the
        // refresh has not run early.
        assertFalse(app.getBox<Comment>().all.any { it.comment == "¿Compartirán las diapositivas?" })
        // The last 200 ms reach the 30-second mark, where the refresh stores the outside comment
        // and the list shows it.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(200))
        viewWithText(comments(activity), "¿Compartirán las diapositivas?")
    }

    @Test
    fun emptyCommentIsRefused() {
        val activity = open()
        // Three spaces are refused like an empty field, so whitespace alone does not count as a
        // message.
        activity.findViewById<EditText>(R.id.et_message).setText("   ")
        activity.findViewById<View>(R.id.btn_send_message).performClick()
        assertEquals(app.getString(R.string.error_type_message_first), activity.snackbarText())
    }

    @Test
    fun emojiIsKeptOutOfTheComment() {
        val activity = open()
        val field = activity.findViewById<EditText>(R.id.et_message)
        // Text containing these surrogate-pair characters is refused as a whole, so not even the
        // word Excelente is kept.
        field.setText("Excelente \uD83D\uDC4F")
        assertEquals("", field.text.toString())
        // Plain text is accepted, and appending the same kind of characters afterwards leaves the
        // earlier text unchanged.
        field.append("Gracias")
        field.append("\uD83D\uDE00")
        assertEquals("Gracias", field.text.toString())
    }
}
