/*
 * Walks one evaluation from the evaluations section through its onboarding screen and two question
 * pages to the score and the answer review. A failed submit is forced in between. Each screen is
 * reached with next from the one before, and each step waits on a view state before the next
 * click. This is needed because loading and submitting run asynchronously.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.viewWithText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.EvaluationSurveyQuestionsActivity
import mx.com.lormetro.eventtoapp.ui.activity.EvaluationSurveyResultActivity
import mx.com.lormetro.eventtoapp.ui.activity.EvaluationSurveyResultAnswersActivity
import mx.com.lormetro.eventtoapp.ui.activity.OnboardingEvaluationSurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class EvaluationSurveysFragmentTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
    }

    @Test
    fun answerAnEvaluationAndReviewTheScore() {
        val main = openSection(R.id.nav_evaluations)
        tapRow(main.findViewById(R.id.list), 1, 0)

        val onboarding = next<OnboardingEvaluationSurveyActivity>(main)
        val start = onboarding.findViewById<View>(R.id.get_started)
        // The start button only becomes visible once the evaluation has loaded.
        waitUntil { start.visibility == View.VISIBLE }
        start.performClick()

        val quiz = next<EvaluationSurveyQuestionsActivity>(onboarding)
        val root = quiz.window.decorView
        // The first page's answer is picked, and button_next moves on to the second page.
        viewWithText(root, "Preparar y conocer tus objetivos").performClick()
        quiz.findViewById<View>(R.id.button_next).performClick()
        viewWithText(root, "Un tipo de contrato").performClick()
        // A failed submit ends its wait and keeps the answers on the last page; the next try goes on.
        StubBackend.post("/__fail")
        quiz.findViewById<View>(R.id.button_next).performClick()
        val buttons = quiz.findViewById<View>(R.id.questions_button_bar)
        // The button bar reappearing marks the end of the failed submit's wait. No result screen
        // may have been started at that point.
        waitUntil { buttons.visibility == View.VISIBLE }
        assertNull(shadowOf(quiz).nextStartedActivity)
        // Pressing next again resubmits the answers still held on the last page.
        quiz.findViewById<View>(R.id.button_next).performClick()

        val result = next<EvaluationSurveyResultActivity>(quiz)
        val rating = result.findViewById<TextView>(R.id.result_rating)
        // The score is filled asynchronously after the result screen opens.
        waitUntil { rating.text.toString() == "50" }
        result.findViewById<View>(R.id.answers_button).performClick()

        val review = next<EvaluationSurveyResultAnswersActivity>(result).window.decorView
        // The two chosen answers and one unchosen option are each checked against their own
        // expected text colour in the review.
        assertEquals(Color.parseColor("#166534"), viewWithText(review, "Preparar y conocer tus objetivos").currentTextColor)
        assertEquals(Color.parseColor("#dc2626"), viewWithText(review, "Un tipo de contrato").currentTextColor)
        assertEquals(Color.parseColor("#595959"), viewWithText(review, "Ceder").currentTextColor)
    }
}
