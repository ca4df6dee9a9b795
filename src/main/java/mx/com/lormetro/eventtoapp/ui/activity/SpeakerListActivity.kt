/*
 * Shows a SpeakersFragment inside frame_fragment_event and passes it the session id from the
 * launching intent, with true as its second argument. A missing "session_id" extra becomes 0.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.ui.fragment.SpeakersFragment
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class SpeakerListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaker_list)
        setHomeAsUp()

        // The fragment is added only on first creation, because the fragment manager restores it
        // after recreation. If the intent has no extras at all, no fragment is added.
        if (savedInstanceState == null) intent.extras?.let { extras ->
            var sessionId = 0L
                if (extras.containsKey("session_id")) {
                    sessionId = extras.getLong("session_id")
                }
            val fragment = SpeakersFragment.newInstance(sessionId, true)
            supportFragmentManager.beginTransaction()
                    .add(R.id.frame_fragment_event, fragment)
                    .commit()
        }
    }
}
