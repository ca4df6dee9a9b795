/*
 * Defines the fixed days and the stored-session builder shared with the agenda test, then checks
 * how SessionsViewModel filters event 1. Date 0 means every day, a day key matches sessions whose
 * dateFromTZ equals it, and an empty category list means any category. Sessions with status 0 or
 * from another event do not appear in any result.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.ZoneId

/** The start of 2 June 2025 here, the day key the network layer gives the sessions of that day. */
val filterDay1: Long = LocalDate.of(2025, 6, 2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
val filterDay2: Long = filterDay1 + 86_400

/** A session of [eventId] starting [hour] hours after [filterDay1], stored as the network layer stores it. */
fun storedSession(id: Long, hour: Long, category: Long, eventId: Long = 1, status: Int = 1, favorite: Int = 0) =
    Session().also {
        it.id = id; it.eventId = eventId; it.category = category; it.status = status; it.favorite = favorite
        it.dateFrom = filterDay1 + hour * 3600
        // The day key is the local start of the day holding the start time, as
        // TimeUtils.dateNoTime gives it; session 4, at hour 34, therefore gets filterDay2.
        it.dateFromTZ = TimeUtils.dateNoTime(it.dateFrom).toEpochSecond()
    }

@RunWith(AppTestRunner::class)
class SessionsViewModelTest {

    @Test
    fun sessionsAreFilteredByDayAndCategory() {
        app.boxStore.boxFor(Session::class.java).put(listOf(
            storedSession(1, 10, 1), storedSession(2, 12, 2), storedSession(3, 11, 3), storedSession(4, 34, 1),
            storedSession(5, 9, 1, status = 0), storedSession(6, 9, 1, eventId = 2)))
        val model = SessionsViewModel()
        fun ids(date: Long, categories: List<Long>): List<Long> {
            val sessions = model.getSessionsFiltered(app, 1, date, categories)
            // An empty observer keeps the LiveData active, so it receives a value to wait for.
            sessions.observeForever {}
            waitUntil { sessions.value != null }
            return sessions.value!!.map { it.id }
        }

        // The results come sorted by start time: hours 10, 11, 12, then 34.
        assertEquals(listOf(1L, 3L, 2L, 4L), ids(0, emptyList()))
        assertEquals(listOf(1L, 2L), ids(filterDay1, listOf(1, 2)))
        assertEquals(listOf(4L), ids(filterDay2, listOf(1)))
    }
}
