/*
 * Shows a live countdown to the time in remaining, and a default string once that time has passed.
 * A runnable ticks once a second on the view's handler by reposting itself. Attaching posts it,
 * detaching removes it, and start swaps the callback and restarts the loop. Countdown.until splits
 * the gap into whole units, or returns null.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.time.Duration
import java.time.ZonedDateTime
import mx.com.lormetro.eventtoapp.R

class CountdownTextView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Defaults to the creation time, so unless it is set to a later time the first tick shows the
     * default text and fires the callback.
     */
    var remaining: ZonedDateTime = ZonedDateTime.now()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler?.post(updateTime)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(updateTime)
    }

    private var onReadyCallback: () -> Unit = {}

    /**
     * Counts down to remaining again from now, and calls onReadyCallback once that time is reached.
     * Before attach, the loop starts on attach.
     */
    fun start(onReadyCallback : () -> Unit = {}) {
        this.onReadyCallback = onReadyCallback
        handler?.removeCallbacks(updateTime)
        handler?.post(updateTime)
    }

    /**
     * Reposts itself only while time remains and stops on null, so the callback fires once per run
     * and again on each later attach or start.
     */
    private val updateTime  = object : Runnable {
        override fun run() {
            val countdown = Countdown.until(remaining)

            if(countdown == null) {
                text = context.getString(R.string.default_remaining_time)
                onReadyCallback()
            }
            else {
                text = String.format("%02dd %02dh %02dm %02ds", countdown.days, countdown.hours, countdown.minutes, countdown.seconds)
                handler?.postDelayed(this, 1000)
            }
        }
    }

    data class Countdown(val days: Int, val hours: Int, val minutes: Int, val seconds: Int) {
        companion object {
            // Returns null once the target time has passed
            fun until(time: ZonedDateTime) : Countdown? {
                val duration = Duration.between(ZonedDateTime.now(), time)

                if(duration.isNegative) return null

                // Each unit is taken off before the next: 93784 s gives 1 day, the remaining 7384
                // s give 2 h, 184 s give 3 m, and 4 s are left; sub-second parts are dropped.
                val days = duration.toDays()
                val remainingHours = duration.minusDays(days).toHours()
                val remainingMinutes = duration.minusDays(days).minusHours(remainingHours).toMinutes()
                val remainingSeconds = duration.minusDays(days).minusHours(remainingHours).minusMinutes(remainingMinutes).seconds
                return Countdown(days.toInt(), remainingHours.toInt(), remainingMinutes.toInt(), remainingSeconds.toInt())
            }
        }
    }
}
