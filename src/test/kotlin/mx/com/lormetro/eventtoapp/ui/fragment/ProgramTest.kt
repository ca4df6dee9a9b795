/*
 * Runs the program flows against the stub backend. These are a first-visit filter by date and
 * category, favouriting a session that overlaps another after a warning, adding a first favourite
 * to an outside calendar app, and the my-agenda tab mixing favourites with itinerary entries.
 * setUp pins the default time zone so most seed sessions share one day, and tearDown restores the
 * zone captured at construction. open builds MainActivity for event 1 with the SKIP_FIRST_FILTER
 * flag. The list helpers read AgendaAdapter's currentList without its String entries.
 * backendFavorite asks the stub API directly, so assertions check what the server recorded rather
 * than the app's own store.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import java.net.URL
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.helpers.DateHelper
import mx.com.lormetro.eventtoapp.data.network.Configs
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.goOnline
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.topicOperations
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.FilterActivity
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AgendaAdapter
import mx.com.lormetro.eventtoapp.ui.widget.ChipCloud
import mx.com.lormetro.eventtoapp.util.prefs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The event program of event 1 in MainActivity: the sessions and my-agenda tabs, the filter, favourites
 * and the calendar. The seed sessions lie at now-1d (101), now-3h (102), now (103), now-1h..now+2h (104),
 * now+3h (105) and now+1d+8h (106); 102, 103 and 105 are conferences (category 1), 103 and 104 overlap.
 */
@RunWith(AppTestRunner::class)
class ProgramTest {

    /**
     * This is captured when the test instance is built, before setUp changes the default, so
     * tearDown can put it back.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        StubBackend.reset()
        // The device's zone puts this hour at midday, so 102 to 105 share one day.
        val hour = Instant.now().atOffset(ZoneOffset.UTC).hour
        // With the UTC hour at 15, the offset is 12 - 15 = -3, so local time is 12:00. Then 102 at
        // now-3h is 09:00 and 105 at now+3h is 15:00, both on the same date. Hours 0 to 23 give
        // offsets from +12 to -11, all within ZoneOffset's range.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - hour)))
        goOnline()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
        // The categories of event 1 supply the chips in the filter screen.
        call { NetworkOperations.fetchCategories(app, 1) }
    }

    @After
    fun tearDown() = TimeZone.setDefault(deviceZone)

    /**
     * skipFirstFilter defaults to true, so most tests reach the program without the filter screen
     * being requested.
     */
    private fun open(skipFirstFilter: Boolean = true): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("event_id", 1L).putExtra("SKIP_FIRST_FILTER", skipFirstFilter)).setup().get()

    private fun Activity.list(id: Int): RecyclerView = findViewById(id)

    /**
     * String entries are mixed into the adapter's list with the models and are dropped here, so
     * counts cover only sessions and itinerary items.
     */
    private fun RecyclerView.items(): List<Any> = (adapter as AgendaAdapter).currentList.filter { it !is String }

    /**
     * The cast holds on the sessions list, where every non-String item is a Session.
     */
    private fun RecyclerView.sessionIds(): List<Long> = items().map { (it as Session).id }

    /** Taps [child] in the row of session [id] of the list as it stands. */
    private fun RecyclerView.tapSession(id: Long, child: Int) {
        val rows = (adapter as AgendaAdapter).currentList
        // The position is searched in the full currentList, String rows included, because those
        // rows take up adapter positions too.
        val position = rows.indexOfFirst { it is Session && it.id == id }
        // Scrolling first brings the row into view before tapRow taps its child.
        scrollToPosition(position)
        tapRow(this, rows.size, position, child)
    }

    /** The session's favourite flag as the backend holds it for the logged-in user. */
    private fun backendFavorite(id: Long): Int {
        // Reads event 1's sessions straight from the API with the stored access token. first then
        // throws if no entry has a matching pk_session.
        val request = URL("${Configs.API}/events/1/sessions").openConnection().apply {
            setRequestProperty("Authorization", app.prefs().accessToken)
        }
        val sessions = JSONObject(request.getInputStream().use { String(it.readBytes()) })
            .getJSONObject("resultset").getJSONArray("sessions")
        return (0 until sessions.length()).map { sessions.getJSONObject(it) }
            .first { it.getLong("pk_session") == id }.getInt("favorite")
    }

    private fun dialog(): MaterialDialog {
        // Idling the main looper lets a dialog posted by the previous tap show before the latest
        // dialog is read.
        shadowOf(app.mainLooper).idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun firstVisitFilterByDateAndCategoryShrinksTheProgram() {
        val main = open(skipFirstFilter = false)
        var request: Intent? = null
        // Without the skip flag, MainActivity starts the filter screen for a result. Its intent is
        // kept to build FilterActivity and to route the result back.
        waitUntil { shadowOf(main).nextStartedActivityForResult?.also { request = it.intent } != null }
        val sessions = main.list(R.id.recycler_sessions)
        // All six seed sessions are listed before any filter applies.
        waitUntil { sessions.items().size == 6 }
        // The program scrolls to the live session (103), under its day's pinned header.
        shadowOf(main.mainLooper).idle()
        // A first visible position above 0 shows the list has scrolled away from the top.
        waitUntil { (sessions.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0 }

        val filter = Robolectric.buildActivity(FilterActivity::class.java, request).setup().get()
        assertTrue(filter.findViewById<View>(R.id.tv_question).isShown)
        val dates = filter.findViewById<Spinner>(R.id.spinner_session_dates)
        // This is the start of today in the pinned default zone, as epoch seconds, compared
        // against each DateHelper.date in the spinner.
        val today = LocalDate.now().atStartOfDay(TimeZone.getDefault().toZoneId()).toEpochSecond()
        // The result is -1 until the spinner's dates have loaded, which the wait below relies on.
        fun todayAt() = (0 until dates.adapter.count).indexOfFirst { (dates.adapter.getItem(it) as DateHelper).date == today }
        waitUntil { todayAt() >= 0 }
        dates.setSelection(todayAt())
        val chips = filter.findViewById<ChipCloud>(R.id.chip_cloud)
        waitUntil { chips.childCount == 3 }
        chips.getChildAt(0).performClick() // Conferencias
        shadowOf(filter).clickMenuItem(R.id.action_filter)
        assertTrue(filter.isFinishing)
        // The filter screen finishes on the menu action, and its result code and intent are handed
        // back to the main screen by hand.
        shadowOf(main).receiveResult(request, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)

        // Today plus the conference category leaves 102, 103 and 105. 101 and 106 fall on other
        // days, and 104 is not a conference.
        waitUntil { sessions.sessionIds() == listOf(102L, 103L, 105L) }
        // Nothing of the itinerary falls on this day, so my agenda finds nothing.
        val agenda = main.findViewById<TextView>(R.id.tv_empty_agenda)
        waitUntil { agenda.text == app.getString(R.string.no_search_results) }
    }

    @Test
    fun favouriteThatOverlapsAnotherIsKeptBothRecordedAndSubscribed() {
        val main = open()
        val sessions = main.list(R.id.recycler_sessions)
        waitUntil { sessions.items().size == 6 }
        // Making 104 a favourite first means that favouriting 103, which overlaps it, must raise
        // the overlap warning.
        call { NetworkOperations.setFavourite(app, 1, 104, 1, "sesion_104") }

        // Topic operations are counted before the tap so that only the new ones are searched.
        val queued = topicOperations().size
        sessions.tapSession(103, R.id.btn_fav_session)
        val overlap = dialog()
        val message = overlap.view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
        assertTrue(message.text.contains("Transformación digital en la distribución"))
        // Confirming the warning keeps both favourites.
        overlap.getActionButton(WhichButton.POSITIVE).performClick()

        waitUntil { backendFavorite(103) == 1 }
        // The S! entry for sesion_103 must appear among operations queued after the tap.
        waitUntil { "S!sesion_103" in topicOperations().drop(queued) }
    }

    @Test
    fun firstFavouriteAddsTheSessionToTheCalendarWhenAsked() {
        val calendar = ComponentName("otra.app", "otra.app.Calendar")
        shadowOf(app.packageManager).addActivityIfNotPresent(calendar)
        shadowOf(app.packageManager).addIntentFilterForActivity(calendar, IntentFilter(Intent.ACTION_INSERT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("content")
        })
        val main = open()
        val sessions = main.list(R.id.recycler_sessions)
        waitUntil { sessions.items().size == 6 }
        sessions.tapSession(105, R.id.btn_fav_session)
        val ask = dialog()
        // Ticking the dialog's checkbox prompt requests the calendar entry along with the
        // favourite.
        ask.getCheckBoxPrompt().isChecked = true
        ask.getActionButton(WhichButton.POSITIVE).performClick()

        val session = sessions.items().filterIsInstance<Session>().first { it.id == 105L }
        val insert = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        assertEquals("Panel: logística y cadena de suministro", insert.getStringExtra(CalendarContract.Events.TITLE))
        // Session times are in seconds and the calendar extras in milliseconds, hence the factor
        // of 1000.
        assertEquals(session.dateFrom * 1000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(session.dateTo * 1000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        waitUntil { backendFavorite(105) == 1 }
    }

    @Test
    fun agendaMergesFavouritesWithTheItineraryAndDropsOneUnfavourited() {
        val main = open()
        val sessions = main.list(R.id.recycler_sessions)
        waitUntil { sessions.items().size == 6 }
        call { NetworkOperations.setFavourite(app, 1, 103, 1, "sesion_103") }
        // Page 1 of the pager is the my-agenda tab. Idling lets it build its list.
        main.findViewById<ViewPager>(R.id.pager_sessions).currentItem = 1
        shadowOf(main.mainLooper).idle()
        val agenda = main.list(R.id.recycler_agenda)

        // Each agenda item is reduced to a label, with hotels labelled by type and the rest by id,
        // so the mixed order can be compared as strings.
        fun kinds() = agenda.items().map {
            when (it) {
                is Session -> "session ${it.id}"
                is Flight -> "flight ${it.id}"
                is Hotel -> "hotel ${it.type}"
                is Transport -> "transport ${it.id}"
                else -> it.toString()
            }
        }
        waitUntil { "session 103" in kinds() }
        // The favourite must sit among the itinerary entries in this exact order, between the two
        // hotel entries.
        assertEquals(listOf("flight 1201", "transport 1401", "hotel 2", "session 103", "hotel 1", "flight 1202"), kinds())

        val queued = topicOperations().size
        agenda.tapSession(103, R.id.btn_fav_session)
        // Unfavouriting from the agenda must remove the row, clear the flag on the backend and
        // queue a U! operation for sesion_103.
        waitUntil { "session 103" !in kinds() }
        assertEquals(0, backendFavorite(103))
        waitUntil { "U!sesion_103" in topicOperations().drop(queued) }
    }
}
