/*
 * Checks the questions screen for session 103 in event 1: asking a question, liking the seeded
 * one, and keeping the send button disabled for blank text. open() builds the screen from
 * QuestionsActivity.starterIntent. The seeded question's row is found through its text, and the
 * parent of that text holds the like counter. Fetching the questions again at the end confirms
 * that the server recorded both the new question and the like.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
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

/** Q&A of the live session 103, opened as SessionDetailActivity's "ask a question" button does. */
@RunWith(AppTestRunner::class)
class QuestionsActivityTest {

    /**
     * Already present when the screen opens; its text is used to find its row.
     */
    private val seeded = "¿Qué herramienta recomiendan para empezar?"

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
    }

    private fun open(): QuestionsActivity = Robolectric.buildActivity(QuestionsActivity::class.java,
        QuestionsActivity.starterIntent(app, 1, 103)).setup().get()

    @Test
    fun questionIsAskedAndAnotherIsLiked() {
        val activity = open()
        // Finding the question means the first load is already bound.
        viewWithText(activity.window.decorView, seeded)

        activity.findViewById<EditText>(R.id.et_question).setText("¿Habrá grabación de la sesión?")
        activity.findViewById<View>(R.id.btn_submit_question).performClick()
        // The question just asked joins the list.
        viewWithText(activity.window.decorView, "¿Habrá grabación de la sesión?")

        val list = activity.findViewById<RecyclerView>(R.id.questions_recyclerview)
        // The lookup is redone on every call rather than kept, so each read uses the row that is
        // bound at that moment.
        fun likes() = (viewWithText(list, seeded).parent as View).findViewById<CheckedTextView>(R.id.likes_count)
        assertEquals("1", likes().text.toString())
        likes().performClick()
        // Liking checks the counter and raises it from 1 to 2.
        waitUntil { likes().isChecked && likes().text == "2" }

        // What the server recorded replaces the stored list when the questions are fetched again.
        call { NetworkOperations.fetchQuestions(app, 1, 103) }
        val stored = app.getBox<Question>().all.associateBy { it.question }
        // Exactly these two questions are stored: the seeded one and the new one.
        assertEquals(setOf(seeded, "¿Habrá grabación de la sesión?"), stored.keys)
        assertTrue(stored.getValue(seeded).isLiked)
        // The stored seeded question is liked and has 2 likes, matching what the screen showed.
        assertEquals(2L, stored.getValue(seeded).likes)
    }

    @Test
    fun emptyQuestionCannotBeSent() {
        val activity = open()
        val field = activity.findViewById<EditText>(R.id.et_question)
        val button = activity.findViewById<View>(R.id.btn_submit_question)
        // The button starts disabled with an empty field, stays disabled for spaces only, and is
        // enabled once real text appears.
        assertFalse(button.isEnabled)
        field.setText("   ")
        assertFalse(button.isEnabled)
        field.setText("¿Y el material?")
        assertTrue(button.isEnabled)
    }
}
