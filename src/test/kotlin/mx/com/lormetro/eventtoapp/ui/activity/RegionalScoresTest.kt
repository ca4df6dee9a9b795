/*
 * Checks the regional and total score screens, each reached by opening a drawer section. Setup
 * logs in and stores the events. The regional test waits for the list and the podium, reads the
 * places, and then attaches to the screen's own view model to count reloads while the looper clock
 * moves on 15 seconds. The total test fetches event 1's menu flags before opening the screen, then
 * checks the global top four and which cards are shown.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.persistence.AppPreferences
import mx.com.lormetro.eventtoapp.data.viewmodel.RegionalScoresViewModel
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class RegionalScoresTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    /**
     * True when the text view reads exactly the given text; used inside waitUntil conditions.
     */
    private fun TextView.reads(text: String) = this.text.toString() == text

    @Test
    fun podiumAndListAreShownAndPolled() {
        val scores = next<RegionalScores>(openSection(R.id.nav_RegionalScores))
        val list = scores.findViewById<RecyclerView>(R.id.rvRegionalScores)
        val title = scores.findViewById<TextView>(R.id.congrats)
        // The list, the podium and the final title all arrive after loading, so all three are
        // awaited together.
        waitUntil { list.adapter!!.itemCount == 4 && scores.findViewById<View>(R.id.podium).visibility == View.VISIBLE &&
            title.reads(scores.getString(R.string.message_txt_title_regional_fin)) }
        // Place names break onto two lines, and second place is shown by its initials, EC.
        assertEquals("Equipo\nNorte", scores.findViewById<TextView>(R.id.first_place_name).text.toString())
        assertEquals("EC", scores.findViewById<TextView>(R.id.second_place_initials).text.toString())
        assertEquals("Sur", scores.findViewById<TextView>(R.id.third_place_is_you).text.toString())
        // The regional scores card stays hidden.
        assertEquals(View.GONE, scores.findViewById<View>(R.id.cardViewRegionalScores).visibility)

        // The screen's own view model asks again 15 s later.
        val model = ViewModelProvider(scores, RegionalScoresViewModelFactory(AppPreferences(scores)))[RegionalScoresViewModel::class.java]
        var loads = 0
        // Only true values are counted, one for each load that starts.
        model.isLoading.observeForever { if (it) loads++ }
        shadowOf(scores.mainLooper).idleFor(Duration.ofSeconds(15))
        // Exactly one load starts within those 15 seconds of looper time.
        assertEquals(1, loads)
    }

    @Test
    fun totalScoresShowTheGlobalTopFour() {
        // The event's menu flags are read first, as a visit before this one would have done.
        call { NetworkOperations.fetchNavigationViewConfig(app, 1) }
        val total = next<TotalScores>(openSection(R.id.nav_TotalScores))
        val fourth = total.findViewById<TextView>(R.id.fourNameGlobal)
        val disabled = total.findViewById<View>(R.id.cardViewTotalScores)
        // The fourth place name and the visible cardViewTotalScores both appear after loading, so
        // they are awaited together.
        waitUntil { fourth.reads("Pedro\nRíos") && disabled.visibility == View.VISIBLE }
        // First place shows the initials AG, and second place shows its region, Centro.
        assertEquals("AG", total.findViewById<TextView>(R.id.firstPlaceInitials).text.toString())
        assertEquals("Centro", total.findViewById<TextView>(R.id.secondPlaceRegion).text.toString())
        // Event 1 does not show the total scores yet.
        assertEquals(View.GONE, total.findViewById<View>(R.id.TotalScoresTwo).visibility)
    }
}
