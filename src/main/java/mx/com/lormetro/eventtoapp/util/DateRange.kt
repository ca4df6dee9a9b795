/*
 * Turns an event's start instant and optional end instant into display strings in a given offset
 * zone: a first part, an optional second part, and the start time. The layout depends on what the
 * two dates share: the same day, the same month, the same year, or none of these. isShortDate
 * marks the first two cases, where day numbers and the month-and-year text are kept apart.
 */
package mx.com.lormetro.eventtoapp.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Suppress("DEPRECATION")
data class DateRange(val dateFrom: Long,
                     val dateTo: Long = 0,
                     val timeZoneString: String) {

    private val isShortDateInternal: Boolean
    private val dateFirstPartInternal: String
    private var dateSecondPartInternal: String = ""
    private var timeFromInternal: String = ""

    val isShortDate: Boolean
        get() = isShortDateInternal

    val dateFirstPart: String
        get() = dateFirstPartInternal

    val dateSecondPart: String
        get() = dateSecondPartInternal

    val time: String
        get() = timeFromInternal

    init {
        // An offset with no sign gets a plus, so "5" becomes GMT+5, while "-6" becomes GMT-6.
        val timeZoneFinal = TimeZone.getTimeZone(
                (if (!timeZoneString.contains("-") && !timeZoneString.contains("+")) "GMT+" else "GMT") + timeZoneString
        )
        val calendarFrom = Calendar.getInstance(timeZoneFinal)
        calendarFrom.timeInMillis = dateFrom
        // A dateTo of 0 means there is no end, so both calendars are the same and the same-day
        // branch is taken.
        val calendarTo = if (dateTo == 0L) {
            calendarFrom
        } else {
            val to = Calendar.getInstance(timeZoneFinal)
            to.timeInMillis = dateTo
            to
        }

        val fromMonth = calendarFrom.get(Calendar.MONTH)
        val fromYear = calendarFrom.get(Calendar.YEAR)
        val toMonth = calendarTo.get(Calendar.MONTH)
        val toYear = calendarTo.get(Calendar.YEAR)
        val isYearHasTheSame = fromYear == toYear
        val isMonthHasTheSame = fromMonth == toMonth && isYearHasTheSame
        // The month and day checks also require the same year, because MONTH and DAY_OF_YEAR
        // repeat every year.
        val isDayHasTheSame =
                calendarFrom.get(Calendar.DAY_OF_YEAR) == calendarTo.get(Calendar.DAY_OF_YEAR) && isYearHasTheSame

        run {
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            timeFormat.timeZone = timeZoneFinal
            timeFromInternal = timeFormat.format(calendarFrom.time)
        }

        if (isDayHasTheSame) {
            isShortDateInternal = true
            val formatDateSecond = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            formatDateSecond.timeZone = timeZoneFinal
            dateFirstPartInternal = calendarFrom.get(Calendar.DATE).toString()
            dateSecondPartInternal = formatDateSecond.format(calendarFrom.time)
        } else if (isMonthHasTheSame) {
            isShortDateInternal = true
            // For example, the 3rd to the 5th of one month gives "3 - 5", and the month and year
            // go in the second part.
            dateFirstPartInternal = calendarFrom.get(Calendar.DATE).toString() + " - " + calendarTo.get(Calendar.DATE)
            val formatDateSecond = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            formatDateSecond.timeZone = timeZoneFinal
            dateSecondPartInternal = formatDateSecond.format(calendarFrom.time)
        } else if (isYearHasTheSame) {
            isShortDateInternal = false
            val formatter = SimpleDateFormat("dd MMM ", Locale.getDefault())
            formatter.timeZone = timeZoneFinal
            // The pattern's trailing space separates the end month from the appended year. In this
            // branch and the next, dateSecondPart stays empty.
            dateFirstPartInternal = formatter.format(calendarFrom.time) + " - " + formatter.format(calendarTo.time) + fromYear
        } else {
            isShortDateInternal = false
            val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            formatter.timeZone = timeZoneFinal
            dateFirstPartInternal = formatter.format(calendarFrom.time) + " - " + formatter.format(calendarTo.time)
        }
    }
}
