/*
 * Drives the surveys section. It answers a four-page survey with a rating, a single choice plus
 * free text, a multiple choice plus free text and a written answer. It opens an already answered
 * survey and one that points to an outside URL, and checks that an empty required question blocks
 * moving on. openSurvey taps the first of the section's three rows and waits for four pager pages.
 * page idles the main looper and returns the view of the fragment at the pager's current position.
 * Each apply block in the main test therefore acts on the page the previous btn_next moved to.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import mx.com.lormetro.eventtoapp.ui.activity.SurveyActivity
import mx.com.lormetro.eventtoapp.ui.activity.SurveyAnsweredActivity
import mx.com.lormetro.eventtoapp.ui.activity.SurveysActivity
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SurveysFragmentTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
    }

    private fun openSurvey(): SurveyActivity {
        val main = openSection(R.id.nav_survey)
        val list = main.findViewById<RecyclerView>(R.id.list)
        tapRow(list, 3, 0)
        val survey = next<SurveyActivity>(main)
        val pager = survey.findViewById<ViewPager>(R.id.pager_survey)
        // Four pages means the survey's questions have loaded.
        waitUntil { pager.adapter?.count == 4 }
        return survey
    }

    private fun page(survey: SurveyActivity): View {
        val pager = survey.findViewById<ViewPager>(R.id.pager_survey)
        // Idling lets the pager settle on the page btn_next moved to before its view is read.
        shadowOf(survey.mainLooper).idle()
        // requireView throws if the fragment at that position has no view yet.
        return (pager.adapter as SurveyFragment.SurveyPagerAdapter).getItem(pager.currentItem).requireView()
    }

    @Test
    fun answerEveryQuestionTypeAndSubmit() {
        val survey = openSurvey()

        page(survey).apply {
            findViewById<View>(R.id.btn_rate_four).performClick()
            findViewById<View>(R.id.btn_next).performClick()
        }
        page(survey).apply {
            val radios = findViewById<RadioGroup>(R.id.radio_group_questions)
            // The choices are added after the page appears, so the test waits for all four before
            // checking the last one.
            waitUntil { radios.childCount == 4 }
            (radios.getChildAt(3) as RadioButton).isChecked = true
            findViewById<EditText>(R.id.et_other).setText("Logística")
            findViewById<View>(R.id.btn_next).performClick()
        }
        page(survey).apply {
            val checks = findViewById<LinearLayout>(R.id.wrapper_checks)
            // Two boxes are ticked, the first and the fourth, along with the et_other text.
            waitUntil { checks.childCount == 4 }
            (checks.getChildAt(0) as CheckBox).isChecked = true
            (checks.getChildAt(3) as CheckBox).isChecked = true
            findViewById<EditText>(R.id.et_other).setText("Tecnología")
            findViewById<View>(R.id.btn_next).performClick()
        }
        page(survey).apply {
            findViewById<EditText>(R.id.et_answer).setText("Muy buena organización")
            findViewById<View>(R.id.btn_next).performClick()
        }
        // Pressing next on the last page submits the survey and finishes the activity.
        waitUntil { survey.isFinishing }

        // Fetching surveys again from the stub makes the answered flag on 501 reflect what the
        // backend recorded.
        call { NetworkOperations.fetchSurveys(app, 1) }
        assertEquals(1, app.getBox<SessionSurvey>().get(501).answered)
    }

    @Test
    fun answeredSurveyAndAlternativeUrlOpenElsewhere() {
        // Survey 502 is answered up front, so its row must open the answered screen rather than
        // the survey.
        call { NetworkOperations.sendSurvey(app, 1, 502, hashMapOf("calificacion" to 5)) }
        // The session's own list, as its detail screen opens it, holds only that session's survey.
        val session = Robolectric.buildActivity(SurveysActivity::class.java, Intent(app, SurveysActivity::class.java)
            .putExtra("event_id", 1L).putExtra("session_id", 102L)).setup().get()
        // Opened for session 102, the list holds a single row, hence the row count of 1 given to
        // tapRow.
        val sessionList = session.findViewById<RecyclerView>(R.id.list)
        // The test waits for the store to mark 502 answered before tapping, so the tap sees that
        // state.
        waitUntil { app.getBox<SessionSurvey>().get(502)?.answered == 1 }
        tapRow(sessionList, 1, 0)
        assertEquals(SurveyAnsweredActivity::class.java.name, shadowOf(session).nextStartedActivity.component!!.className)

        val main = openSection(R.id.nav_survey)
        tapRow(main.findViewById(R.id.list), 3, 2)
        // The third row of the section list opens an outside URL instead of an in-app survey.
        assertEquals("https://www.example.com/encuesta-hospedaje", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun requiredQuestionLeftEmptyIsRefused() {
        val survey = openSurvey()
        val first = page(survey)
        first.findViewById<View>(R.id.btn_next).performClick()
        // Pressing next with no rating chosen must show required_question and leave the pager on
        // page 0.
        assertEquals(app.getString(R.string.required_question), survey.snackbarText())
        assertEquals(0, survey.findViewById<ViewPager>(R.id.pager_survey).currentItem)
    }
}
