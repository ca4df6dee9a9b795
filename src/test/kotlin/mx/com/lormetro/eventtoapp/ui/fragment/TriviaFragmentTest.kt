/*
 * Walks a trivia from the section list through its onboarding screen, two answered questions, the
 * results screen and the prize screen. answer waits until the answer list offers the given label,
 * then taps that row's answer_button at the label's index in the adapter's current list. Each next
 * call picks up the activity started by the screen passed to it, so the steps must run in this
 * order.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.GetPrizeActivity
import mx.com.lormetro.eventtoapp.ui.activity.OnboardingTriviaActivity
import mx.com.lormetro.eventtoapp.ui.activity.TriviaQuizActivity
import mx.com.lormetro.eventtoapp.ui.activity.TriviaResultsActivity
import mx.com.lormetro.eventtoapp.ui.adapter.TriviaAnswersAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TriviaFragmentTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
    }

    private fun answer(quiz: Activity, label: String) {
        val answers = quiz.findViewById<RecyclerView>(R.id.answers)
        val adapter = answers.adapter as TriviaAnswersAdapter
        // Answers load after each screen or question change, so the test waits for the label
        // before looking up its position.
        waitUntil { adapter.currentList.any { it.label == label } }
        // adapter.itemCount is passed as the row count so the tap works whatever number of answers
        // the question has.
        tapRow(answers, adapter.itemCount, adapter.currentList.indexOfFirst { it.label == label }, R.id.answer_button)
    }

    @Test
    fun takeTriviaToItsResultsAndClaimThePrize() {
        val main = openSection(R.id.nav_trivia)
        tapRow(main.findViewById(R.id.trivia_list), 3, 0)

        val onboarding = next<OnboardingTriviaActivity>(main)
        val prizes = onboarding.findViewById<TextView>(R.id.prizes)
        // The prizes text loads asynchronously, so the test waits for it before pressing
        // get_started.
        waitUntil { prizes.text.toString() == "Los 3 primeros en acertar todo ganan una taza conmemorativa." }
        onboarding.findViewById<View>(R.id.get_started).performClick()

        val quiz = next<TriviaQuizActivity>(onboarding)
        answer(quiz, "Monterrey")
        answer(quiz, "Tres")

        val results = next<TriviaResultsActivity>(quiz)
        val prizeButton = results.findViewById<View>(R.id.get_prize_container)
        // The prize container becomes visible only once the results have loaded.
        waitUntil { prizeButton.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, results.findViewById<View>(R.id.first_place_is_you).visibility)
        // With every answer right, the logged-in user must hold first place, shown by
        // first_place_is_you and the initials.
        assertEquals("AG", results.findViewById<TextView>(R.id.first_place_initials).text.toString())
        results.findViewById<View>(R.id.get_prize_button).performClick()

        val prize = next<GetPrizeActivity>(results)
        val qr = prize.findViewById<ImageView>(R.id.qr)
        // The QR image is set asynchronously, so the test waits for a drawable before checking the
        // prize description.
        waitUntil { qr.drawable != null }
        assertEquals("Taza conmemorativa", prize.findViewById<TextView>(R.id.prize_description).text.toString())
    }
}
