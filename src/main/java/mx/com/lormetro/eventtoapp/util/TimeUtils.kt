package mx.com.lormetro.eventtoapp.util

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Date and time text for the screens. Every time is in epoch seconds.
 */
object TimeUtils {

    /**
     * The two parts of the last getDateRange call: for a short range the days and then month and
     * year, otherwise the whole range and "".
     */
    var dateRangeParts: List<CharSequence> = listOf("", "")
        private set

    fun zonedTime(epochSeconds: Long, zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime =
        Instant.ofEpochSecond(epochSeconds).atZone(zoneId)

    /**
     * The start of the day that holds the given time in the zone.
     */
    fun dateNoTime(epochSeconds: Long, zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime =
        zonedTime(epochSeconds, zoneId).toLocalDate().atStartOfDay(zoneId)

    fun dateString(epochSeconds: Long, zoneId: ZoneId = ZoneId.systemDefault()): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.getDefault())
            .format(zonedTime(epochSeconds, zoneId))

    /**
     * "h:mm a", or "h:mm a - h:mm a" when an end time is given.
     */
    fun timeString(from: Long, to: Long = 0, zoneId: ZoneId = ZoneId.systemDefault()): String {
        val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
        val start = formatter.format(zonedTime(from, zoneId))
        return if (to == 0L) start else start + " - " + formatter.format(zonedTime(to, zoneId))
    }

    /**
     * Fills dateRangeParts and returns both parts on one line. A `to` of 0 means a single date.
     */
    fun getDateRange(from: Long, to: Long = 0, zoneId: ZoneId = ZoneId.systemDefault()): String {
        val offset = zoneId.rules.getOffset(Instant.ofEpochSecond(from)).id
        val range = DateRange(from * 1000, to * 1000, offset)
        dateRangeParts = listOf(range.dateFirstPart, range.dateSecondPart)
        return if (range.dateSecondPart.isEmpty()) range.dateFirstPart
        else range.dateFirstPart + " " + range.dateSecondPart
    }

    /**
     * True while now is between from and to.
     */
    fun isTodayRange(from: Long, to: Long): Boolean =
        Instant.now().epochSecond in from..to

    fun sessionHasEnded(dateTo: Long, useTimezone: Boolean, timezone: String): Boolean {
        val zoneId = if (useTimezone) ZoneId.of(timezone) else ZoneId.systemDefault()
        return zonedTime(dateTo, zoneId).isBefore(ZonedDateTime.now(zoneId))
    }
}
