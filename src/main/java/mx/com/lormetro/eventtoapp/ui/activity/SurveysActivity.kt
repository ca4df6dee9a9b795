/*
 * Hosts a SurveysFragment in R.id.container and passes it the event and session ids read from the
 * launching intent.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.ui.fragment.SurveysFragment
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class SurveysActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_surveys)
        setHomeAsUp()

        val eventId = intent.getLongExtra("event_id", 0L)
        // A missing session id falls back to -1, while a missing event id falls back to 0.
        val sessionId = intent.getLongExtra("session_id", -1)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, SurveysFragment.newInstance(eventId, sessionId))
                .commit()
        }
    }
}
