/*
 * Sets the profile layout as the content and shows an up arrow in the action bar. The root then
 * gets a bottom margin equal to the navigation bar inset.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.databinding.ActivityProfileBinding
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

/**
 * Hosts ProfileFragment, which activity_profile declares in a <fragment> tag.
 */
class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        // The margin follows the navigation bar inset, so the hosted fragment's content is not
        // drawn under that bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
    }
}
