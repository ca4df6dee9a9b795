/*
 * Checks that CountdownTextView, counting toward a moment two seconds ahead, shows the remaining
 * time in a days-hours-minutes-seconds format. When the time is reached, it must call the start
 * callback exactly once and switch to the default remaining-time string.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.ZonedDateTime

@RunWith(AppTestRunner::class)
class CountdownTextViewTest {

    @Test
    fun callsBackOnceWhenTheRemainingTimeIsReached() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = CountdownTextView(activity)
        view.remaining = ZonedDateTime.now().plusSeconds(2)
        activity.setContentView(view)
        var calls = 0
        view.start { calls++ }
        // Idling runs the first update: 01s is left and nothing has been called yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00d 00h 00m 01s", view.text.toString())
        assertEquals(0, calls)

        waitUntil { calls > 0 }
        assertEquals(activity.getString(R.string.default_remaining_time), view.text.toString())
        // Advancing another 5 seconds shows the callback does not fire again after the countdown
        // ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, calls)
    }
}
