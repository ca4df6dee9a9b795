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

/** Opens a section of MainActivity's drawer for event 1, as the user does. */
fun openSection(navId: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("event_id", 1L)).setup().get()
    val navView = activity.findViewById<NavigationView>(R.id.nav_view)
    activity.onNavigationItemSelected(navView.menu.findItem(navId))
    shadowOf(activity.mainLooper).idle()
    return activity
}

/** Starts the activity that [from] started last. */
inline fun <reified T : Activity> next(from: Activity): T {
    var intent: Intent? = null
    waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
    assertEquals(T::class.java.name, intent!!.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Waits for [count] rows in [list], lays them out and taps the row at [position] (or its [child] view). */
fun tapRow(list: RecyclerView, count: Int, position: Int, child: Int = View.NO_ID) {
    waitUntil { list.adapter!!.itemCount == count }
    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (child == View.NO_ID) row else row.findViewById(child)).performClick()
}

/** Waits until a shown TextView under [root] reads [text], and returns it. */
fun viewWithText(root: View, text: String): TextView {
    fun find(view: View): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var found: TextView? = null
    waitUntil { find(root.rootView).also { found = it } != null }
    return found!!
}

/** The text of the snackbar shown in [root], if any. */
fun snackbarText(root: View): String? {
    shadowOf(root.handler.looper).idle()
    return root.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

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
        waitUntil { pager.adapter?.count == 4 }
        return survey
    }

    private fun page(survey: SurveyActivity): View {
        val pager = survey.findViewById<ViewPager>(R.id.pager_survey)
        shadowOf(survey.mainLooper).idle()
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
            waitUntil { radios.childCount == 4 }
            (radios.getChildAt(3) as RadioButton).isChecked = true
            findViewById<EditText>(R.id.et_other).setText("Logística")
            findViewById<View>(R.id.btn_next).performClick()
        }
        page(survey).apply {
            val checks = findViewById<LinearLayout>(R.id.wrapper_checks)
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
        waitUntil { survey.isFinishing }

        call { NetworkOperations.fetchSurveys(app, 1) }
        assertEquals(1, app.getBox<SessionSurvey>().get(501).answered)
    }

    @Test
    fun answeredSurveyAndAlternativeUrlOpenElsewhere() {
        call { NetworkOperations.sendSurvey(app, 1, 502, hashMapOf("calificacion" to 5)) }
        // The session's own list, as its detail screen opens it, holds only that session's survey.
        val session = Robolectric.buildActivity(SurveysActivity::class.java, Intent(app, SurveysActivity::class.java)
            .putExtra("event_id", 1L).putExtra("session_id", 102L)).setup().get()
        val sessionList = session.findViewById<RecyclerView>(R.id.list)
        waitUntil { app.getBox<SessionSurvey>().get(502)?.answered == 1 }
        tapRow(sessionList, 1, 0)
        assertEquals(SurveyAnsweredActivity::class.java.name, shadowOf(session).nextStartedActivity.component!!.className)

        val main = openSection(R.id.nav_survey)
        tapRow(main.findViewById(R.id.list), 3, 2)
        assertEquals("https://www.example.com/encuesta-hospedaje", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun requiredQuestionLeftEmptyIsRefused() {
        val survey = openSurvey()
        val first = page(survey)
        first.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.required_question), snackbarText(first))
        assertEquals(0, survey.findViewById<ViewPager>(R.id.pager_survey).currentItem)
    }
}
