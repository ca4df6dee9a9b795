package mx.com.lormetro.eventtoapp.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.helpers.DateHelper

object Utils {

    /**
     * Relative text for a time in epoch milliseconds, such as "hace 5 min., 10:15" or "ayer, 12:20".
     */
    fun formatHumanFriendlyShortDate(context: Context, time: Long): CharSequence =
        DateUtils.getRelativeDateTimeString(
            context, time, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL
        )

    /**
     * Opens the page in a Chrome Custom Tab when Chrome offers them, otherwise in any browser. An
     * address without a scheme gets "https://".
     */
    fun openWebsiteUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val uri = Uri.parse(url.trim()).let { if (it.scheme == null) Uri.parse("https://${url.trim()}") else it }
        try {
            if (context.isChromeCustomTabsSupported()) {
                CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(context, uri)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (e: ActivityNotFoundException) {
            context.toast(R.string.generic_error_message)
        }
    }

    /**
     * One entry per agenda day, in date order. The date is the day key the items are stored and
     * filtered with (dateFromTZ, dateTZ), and the text is that day in the key's zone.
     */
    fun getAgendaSpinnerUniqueDates(context: Context, items: List<Any>): List<DateHelper> =
        items.mapNotNull {
            when (it) {
                is Session -> it.dateFromTZ to ZoneId.systemDefault()
                is Flight -> it.dateTZ to ZoneId.of(it.timezone)
                is Hotel -> it.dateTZ to ZoneId.of(it.timezone)
                is Transport -> it.dateTZ to ZoneId.of(it.timezone)
                else -> null
            }
        }.distinctBy { it.first }
            .sortedBy { it.first }
            .map { (date, zoneId) -> DateHelper(date, TimeUtils.dateString(date, zoneId)) }

    /**
     * The icon for a file by the extension of its address.
     */
    @DrawableRes
    fun getDrawableId(fileUrl: String): Int =
        when (Uri.parse(fileUrl).lastPathSegment.orEmpty().substringAfterLast('.', "").lowercase(Locale.ROOT)) {
            "pdf" -> R.drawable.pdf_icon
            "doc" -> R.drawable.doc_icon
            "docx" -> R.drawable.docx_icon
            "ppt" -> R.drawable.ppt_icon
            "pptx" -> R.drawable.pptx_icon
            "xls" -> R.drawable.xls_icon
            "xlsx" -> R.drawable.xlsx_icon
            else -> R.drawable.generico_icon
        }

    /**
     * 0, no image, for a type that is not one of Constants' social networks.
     */
    @DrawableRes
    fun getSocialDrawable(type: Int): Int = when (type) {
        Constants.FACEBOOK -> R.drawable.evento_fb_btn
        Constants.TWITTER -> R.drawable.evento_twitter_btn
        Constants.INSTAGRAM -> R.drawable.evento_instagram_btn
        Constants.YOUTUBE -> R.drawable.evento_youtube_btn
        Constants.LINKEDIN -> R.drawable.evento_linkedin_btn
        else -> 0
    }

    /**
     * True for an event that has not ended yet: under way or still to come.
     */
    fun isPresentOrFuture(dateFrom: Long, dateTo: Long): Boolean {
        val now = Instant.now().epochSecond
        return dateTo >= now || dateFrom >= now
    }
}
