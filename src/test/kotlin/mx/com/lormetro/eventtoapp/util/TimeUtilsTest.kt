/*
 * Checks the TimeUtils date helpers on fixed instants rendered in two zones, and the clock-based
 * checks against Instant.now(). getDateRange writes into the shared dateRangeParts array instead
 * of returning a value, so each result is read before the next call.
 */
package mx.com.lormetro.eventtoapp.util

import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

@RunWith(AppTestRunner::class)
class TimeUtilsTest {

    private val mexico = ZoneId.of("America/Mexico_City")
    private val tokyo = ZoneId.of("Asia/Tokyo")

    @Test
    fun dateRangesAreTheDaysOfTheGivenZone() {
        // 5 March 18:00 to 9 March 20:00 in Mexico City is 6 to 10 March in Tokyo.
        val from = ZonedDateTime.of(2024, 3, 5, 18, 0, 0, 0, mexico).toEpochSecond()
        // Tokyo is 15 hours ahead here, so 18:00 becomes 09:00 on the 6th and 20:00 becomes 11:00
        // on the 10th.
        val to = ZonedDateTime.of(2024, 3, 9, 20, 0, 0, 0, mexico).toEpochSecond()

        TimeUtils.getDateRange(from, to, mexico)
        assertEquals("5 - 9", TimeUtils.dateRangeParts[0])
        TimeUtils.getDateRange(from, to, tokyo)
        assertEquals("6 - 10", TimeUtils.dateRangeParts[0])
        // With no end given, only the start day is written.
        TimeUtils.getDateRange(from, zoneId = tokyo)
        assertEquals("6", TimeUtils.dateRangeParts[0])
        // dateNoTime cuts the start to midnight of its day in the given zone, so 09:00 on 6 March
        // in Tokyo becomes 00:00 that day.
        assertEquals(ZonedDateTime.of(2024, 3, 6, 0, 0, 0, 0, tokyo), TimeUtils.dateNoTime(from, tokyo))
    }

    @Test
    fun todayRangeAndEndedSessionFollowTheClock() {
        val now = Instant.now().epochSecond
        // A range around now counts as today, while one lying wholly after or wholly before now
        // does not.
        assertTrue(TimeUtils.isTodayRange(now - 3600, now + 3600))
        assertFalse(TimeUtils.isTodayRange(now + 3600, now + 7200))
        assertFalse(TimeUtils.isTodayRange(now - 7200, now - 3600))

        // An end a minute past counts as ended and one an hour ahead does not.
        assertTrue(TimeUtils.sessionHasEnded(now - 60, true, "America/Mexico_City"))
        assertFalse(TimeUtils.sessionHasEnded(now + 3600, true, "America/Mexico_City"))
        assertTrue(TimeUtils.sessionHasEnded(now - 60, false, ""))
    }
}
