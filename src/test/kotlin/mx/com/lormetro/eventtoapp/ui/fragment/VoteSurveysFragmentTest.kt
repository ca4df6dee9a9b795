/*
 * Drives the votes section end to end against StubBackend: open the section, tap a vote row,
 * answer it in VoteSurveyActivity, then check what VoteResultsActivity shows. One test picks an
 * option and reads each option's vote count and percentage from the results list. The other types
 * a free answer and checks the chart page loaded into a WebView, along with the data handed to
 * that page through JavaScript. Each activity is taken from the one before it by next, so the
 * steps must run in this order.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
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
import mx.com.lormetro.eventtoapp.ui.activity.VoteResultsActivity
import mx.com.lormetro.eventtoapp.ui.activity.VoteSurveyActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(AppTestRunner::class)
class VoteSurveysFragmentTest {

    @Before
    fun setUp() {
        // The reset comes before logIn, so the login and every later expectation, such as the
        // total of 10, run against the backend's reset state.
        StubBackend.reset()
        logIn()
    }

    @Test
    fun chooseAnOptionAndSeeTheResultsList() {
        val main = openSection(R.id.nav_votes)
        tapRow(main.findViewById(R.id.list), 2, 0)
        val vote = next<VoteSurveyActivity>(main)
        tapRow(vote.findViewById(R.id.answers), 3, 1)
        vote.findViewById<View>(R.id.send_button).performClick()

        val results = next<VoteResultsActivity>(vote)
        val list = results.findViewById<RecyclerView>(R.id.results)
        val total = results.findViewById<TextView>(R.id.total)
        // The results are waited for rather than read at once; the test goes on only when all
        // three rows and the total of 10 are shown.
        waitUntil { list.adapter!!.itemCount == 3 && total.text.toString() == "10" }
        // The list is measured and laid out by hand so its view holders exist;
        // findViewHolderForAdapterPosition returns null for positions that have not been laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Rows are matched by label rather than by position, so the test does not depend on the
        // order in which options are listed.
        val row = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.label).text == "Marketing digital" }
        assertEquals("6 votos", row.findViewById<TextView>(R.id.total_votes_text).text.toString())
        // 6 of the 10 votes gives 60%.
        assertEquals("60%", row.findViewById<TextView>(R.id.percentage_text).text.toString())
    }

    @Test
    fun typeAnOpenAnswerAndSeeTheChart() {
        val main = openSection(R.id.nav_votes)
        val votes = main.findViewById<RecyclerView>(R.id.list)
        tapRow(votes, 2, 1)
        val vote = next<VoteSurveyActivity>(main)
        vote.findViewById<EditText>(R.id.input_answer).setText("Innovador")
        vote.findViewById<View>(R.id.send_button).performClick()

        val chart = next<VoteResultsActivity>(vote).findViewById<WebView>(R.id.webView)
        // Under Robolectric, ShadowWebView records the last URL loaded and the last script
        // evaluated, and the test reads both from it.
        val shadow = shadowOf(chart) as ShadowWebView
        // The test waits until the evaluated script contains the typed answer, which shows the
        // chart was fed after sending.
        waitUntil { shadow.lastEvaluatedJavascript?.contains("Innovador") == true }
        assertEquals("https://appassets.androidplatform.net/assets/index.html", shadow.lastLoadedUrl)
        // The page is fetched through the client's shouldInterceptRequest, as the WebView itself
        // would fetch the appassets URL, using a minimal main-frame GET request; the HTML served
        // must define updateData, the function the evaluated script calls.
        val page = shadow.webViewClient.shouldInterceptRequest(chart, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadow.lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(page.data.bufferedReader().readText().contains("function updateData(data)"))
        // The script has the form updateData([...]), so stripping the call leaves a JSON array of
        // objects, each with a name and a radius.
        val data = JSONArray(shadow.lastEvaluatedJavascript.removePrefix("updateData(").removeSuffix(")"))
        // This is compared as a set, so order does not matter; Innovador counts 1 for the answer
        // just typed, and Inspirador's 2 come from the backend.
        assertEquals(setOf("Inspirador" to 2, "Innovador" to 1),
            (0 until data.length()).map { data.getJSONObject(it).run { getString("name") to getInt("radius") } }.toSet())

        // Once answered, the list opens the results of the open vote directly.
        tapRow(votes, 2, 1)
        // next is taken from main here because the list now opens the results directly, with no
        // survey screen in between.
        val again = next<VoteResultsActivity>(main)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.webView).visibility)
    }
}
