/*
 * Checks how AgendaViewModel merges sessions, flights and hotels for one event. The store gets
 * sessions spread over filterDay1 and filterDay2, one of them in event 2 and one not a favourite,
 * plus a flight on day 1 and a hotel on day 2. Each filter call then waits for the LiveData to
 * settle, and the resulting items are compared in time order.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import androidx.lifecycle.LiveData
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AgendaViewModelTest {

    /** The list once it has stayed the same for ten looper steps, each item as its kind and id. */
    private fun settled(list: LiveData<List<Any>>): List<String> {
        var last: List<Any>? = null
        var steady = 0
        waitUntil {
            // Counts consecutive steps on which the value is the same object. Any new emission
            // resets the count, so a list that a later query replaces is not taken as final.
            steady = if (list.value != null && list.value === last) steady + 1 else 0
            last = list.value
            steady >= 10
        }
        return last!!.map { "${it.javaClass.simpleName} " + ((it as? Session)?.id ?: (it as? Flight)?.id ?: (it as Hotel).idHotel) }
    }

    @Test
    fun agendaListsTheFavouritesOfTheChosenDayAndCategories() {
        app.boxStore.boxFor(Session::class.java).put(listOf(
            storedSession(1, 10, 1, favorite = 1), storedSession(2, 12, 2, favorite = 1), storedSession(3, 11, 1),
            storedSession(4, 34, 1, favorite = 1), storedSession(5, 9, 2, eventId = 2, favorite = 1)))
        app.boxStore.boxFor(Flight::class.java).put(Flight().apply {
            id = 7; eventId = 1; departureDate = filterDay1 + 8 * 3600; dateTZ = filterDay1; timezone = "America/Mexico_City"
        })
        app.boxStore.boxFor(Hotel::class.java).put(Hotel().apply {
            idHotel = 8; eventId = 1; type = 2; checkin = filterDay2 + 15 * 3600; dateTZ = filterDay2; timezone = "America/Mexico_City"
        })
        val model = AgendaViewModel()

        // Day 1 keeps only the favourites of event 1: session 3 is not a favourite and session 5
        // belongs to event 2.
        model.getFilteredAgendaData(app, 1, filterDay1, emptyList())
        assertEquals(listOf("Flight 7", "Session 1", "Session 2"), settled(model.filteredAgendaLiveData))
        model.getFilteredAgendaData(app, 1, filterDay2, emptyList())
        assertEquals(listOf("Session 4", "Hotel 8"), settled(model.filteredAgendaLiveData))
        // Date 0 with category 2 spans every day. The flight and the hotel still appear, so the
        // category filter applies only to sessions.
        model.getFilteredAgendaData(app, 1, 0, listOf(2))
        assertEquals(listOf("Flight 7", "Session 2", "Hotel 8"), settled(model.filteredAgendaLiveData))
    }
}
