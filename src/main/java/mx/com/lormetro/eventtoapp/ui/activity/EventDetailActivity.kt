/*
 * Shows one event's details by inflating the view binding, enabling the up button and keeping the
 * main view's bottom margin clear of the navigation bar. On first creation only, it reads the
 * event id from the launching intent and adds an EventDetailFragment to the frame container.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.databinding.ActivityEventDetailBinding
import mx.com.lormetro.eventtoapp.ui.fragment.EventDetailFragment
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import timber.log.Timber

class EventDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEventDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        // The margin tracks the navigation bar inset, so the bottom content stays above the system
        // bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        val extras = intent.extras
        // Without extras no fragment is added and the container stays empty; on recreation the
        // fragment manager restores the one added before.
        if (extras != null && savedInstanceState == null) {
            // Bundle.getLong returns 0 when "event_id" is missing, so a fragment is still added,
            // with id 0.
            val eventId = extras.getLong("event_id")
            Timber.tag("SSO_DEBUG").d("EventDetailActivity eventId=$eventId extras=${intent.extras}")

            supportFragmentManager.beginTransaction().add(
                R.id.frame_fragment_event,
                EventDetailFragment.newInstance(eventId, true)
            ).commit()
        }
    }

}
