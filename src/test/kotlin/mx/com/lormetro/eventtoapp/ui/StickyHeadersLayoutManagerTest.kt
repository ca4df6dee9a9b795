/*
 * Checks that both sticky-header layout managers pin the header of the rows at the top while the
 * list scrolls. Nine events feed EventsAdapter: one upcoming and eight past. The adapter is
 * expected to group them under a current header at position 0 and a past header at position 2. The
 * list is scrolled step by step, and the view under its top edge is inspected after each step. A
 * header counts as pinned only when it is that top view and its translationZ equals the card
 * elevation. So the header at its own place before any scroll must read as not pinned.
 */
package mx.com.lormetro.eventtoapp.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.ui.adapter.EventsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Instant

@RunWith(AppTestRunner::class)
class StickyHeadersLayoutManagerTest {

    /**
     * Built once per test instance and shared by both managers; each call replaces the content
     * view with a new list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun linearAndGridPinTheHeaderOfTheTopRowsUntilTheNextHeaderPushesItOut() {
        pinsHeaders(StickyHeadersLinearLayoutManager<EventsAdapter>(activity))
        pinsHeaders(StickyHeadersGridLayoutManager<EventsAdapter>(activity, 2))
    }

    private fun pinsHeaders(manager: LinearLayoutManager) {
        val now = Instant.now().epochSecond
        val events = (1L..9L).map { eventId ->
            Event().apply {
                id = eventId
                name = "Evento $eventId"
                // Event 1 starts a day ahead. Every other event n started n days ago, so event 3
                // started 259,200 s before now.
                dateFrom = if (eventId == 1L) now + 86_400 else now - 86_400 * eventId
                dateTo = dateFrom + 3_600
            }
        }
        val adapter = EventsAdapter(activity).apply { submitList(activity, events) }
        (manager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // In the grid, headers take both columns so each sits alone on its row; events take
            // one column.
            override fun getSpanSize(position: Int) = if (adapter.isStickyHeader(position)) 2 else 1
        }
        val list = RecyclerView(activity).apply { this.adapter = adapter; layoutManager = manager }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        val current = activity.getString(R.string.current_events)
        val past = activity.getString(R.string.past_events)
        val elevation = activity.resources.getDimension(R.dimen.card_elevation)
        // The child under a point 1 px below the list's top, at mid width. Event rows are not
        // TextViews, so the cast gives null for them.
        fun top() = list.findChildViewUnder(list.width / 2f, 1f) as? TextView
        fun pinned() = top()?.takeIf { it.translationZ == elevation }?.text?.toString()

        assertEquals(current, top()?.text?.toString())
        assertEquals(null, pinned())
        // Scrolling the header's height plus 10 px moves the header's own place above the top
        // edge. A header still found there must be pinned.
        list.scrollBy(0, top()!!.height + 10)
        assertEquals(current, pinned())

        val pastHeader = manager.findViewByPosition(2)!!
        // This leaves the past header's top half a header height below the list top. The pinned
        // current header is pushed up so its bottom meets that top, checked on the next lines.
        list.scrollBy(0, pastHeader.top - pastHeader.height / 2)
        assertEquals(current, pinned())
        assertEquals(pastHeader.top, top()!!.bottom)
        // One more header height moves the past header up to the top edge, and it replaces the
        // current header as the pinned one.
        list.scrollBy(0, pastHeader.height)
        assertEquals(past, pinned())

        // scrollToPosition only requests a layout; idling the main looper runs it before the
        // checks.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(current, top()?.text?.toString())
        assertEquals(null, pinned())
    }
}
