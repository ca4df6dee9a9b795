/*
 * Checks the itinerary section. Taken day by day through the dates spinner, the list shows the
 * trip's flights, transfers and hotel entries in order, and a flight's detail screen shows its
 * data and opens its boarding-pass file. setUp resets the stub, goes online, logs in and fetches
 * events. names and select force a measure and layout pass, and select also idles the main looper.
 * Robolectric lays nothing out on its own, so rows and spinner selections would otherwise not show
 * up. dayOf reads dateTZ from the three itinerary models and gives -1 for anything else.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.helpers.DateHelper
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.goOnline
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.FileViewerActivity
import mx.com.lormetro.eventtoapp.ui.activity.ItineraryDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AgendaAdapter
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MyItineraryFragmentTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        goOnline()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    /** The itinerary names the list shows, in order, once every row is laid out. */
    private fun RecyclerView.names(): List<String> {
        // The fixed 1080 by 20000 area is tall enough for all of one day's rows to be laid out at
        // once, so childCount covers the whole list and not just a visible window.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        // mapNotNull skips children that have no tv_itinerary_name view.
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_itinerary_name)?.text?.toString() }
    }

    /**
     * Returning -1 for any other type makes the per-day check in showDay fail if such an item is
     * in the list.
     */
    private fun dayOf(item: Any): Long = when (item) {
        is Flight -> item.dateTZ
        is Hotel -> item.dateTZ
        is Transport -> item.dateTZ
        else -> -1
    }

    private fun Spinner.select(position: Int) {
        // The layout pass and the main-looper idle let the spinner deliver the new selection
        // before the caller reads the list.
        setSelection(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun flightsHotelsAndTransfersAreListedAndTheBoardingPassOpens() {
        val main = openSection(R.id.nav_my_itinerary)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.frame_content) as MyItineraryFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val outbound = "Ciudad de México - Monterrey"
        val expected = listOf(outbound, "Aeropuerto de Monterrey - Hotel Fundidora", "Hotel Fundidora",
            "Hotel Fundidora", "Monterrey - Ciudad de México")
        // The list shows one day at a time, picked in the dates spinner; day by day it holds the whole trip.
        val days = fragment.requireView().findViewById<Spinner>(R.id.spinner_itinerary_dates)
        waitUntil { (days.adapter?.count ?: 0) > 0 }
        fun showDay(day: Int): List<String> {
            days.select(day)
            val date = (days.adapter.getItem(day) as DateHelper).date
            // The expected row count for a day comes from the store: every Flight, Hotel and
            // Transport whose dateTZ equals the selected date. For example, a day holding one
            // flight and one transfer gives stored = 2.
            val stored = listOf(app.getBox<Flight>().all.map { it.dateTZ }, app.getBox<Hotel>().all.map { it.dateTZ },
                app.getBox<Transport>().all.map { it.dateTZ }).flatten().count { it == date }
            // Checking both the size and each item's day keeps the test from reading the previous
            // day's list while the new one loads.
            waitUntil { (list.adapter as AgendaAdapter).currentList.let { it.size == stored && it.all { item -> dayOf(item) == date } } }
            return list.names()
        }
        // The names gathered day by day, in spinner order, must concatenate to exactly the five
        // expected entries.
        assertEquals(expected, (0 until days.adapter.count).flatMap { showDay(it) })
        // Going back to the first day puts the outbound flight's row on screen for the click
        // below.
        showDay(0)

        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_itinerary_name)?.text == outbound }.performClick()
        val detail = next<ItineraryDetailActivity>(main)
        // The detail screen fills in asynchronously, so the test waits for the flight's name
        // before reading the other fields.
        waitUntil { detail.findViewById<TextView>(R.id.tv_itinerary_name).text == outbound }
        assertEquals("Vuelo de ida", detail.supportActionBar!!.title)
        assertEquals("Aerolínea Nacional", detail.findViewById<TextView>(R.id.tv_itinerary_location).text.toString())
        assertEquals("Incluye una maleta documentada de 25 kg.", detail.findViewById<TextView>(R.id.tv_observations_description).text.toString())
        val boardingPass = detail.findViewById<View>(R.id.boarding_pass_button)
        assertEquals(View.VISIBLE, boardingPass.visibility)
        boardingPass.performClick()

        val viewer = next<FileViewerActivity>(detail)
        waitUntil { viewer.requireModel().retrieveFile.value != null }
        // The viewer's file is compared byte for byte with what the stub serves at
        // /files/pase.pdf, fetched through a separate URL request.
        assertArrayEquals(URL(StubBackend.host + "/files/pase.pdf").readBytes(), viewer.requireModel().retrieveFile.value!!.readBytes())
    }
}
