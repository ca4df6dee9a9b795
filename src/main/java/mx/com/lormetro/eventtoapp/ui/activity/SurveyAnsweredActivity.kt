/*
 * Shows a plain screen from view binding with up navigation. The main view gets a bottom margin
 * equal to the navigation bar inset, so the system navigation bar does not cover its content.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.databinding.ActivitySurveyAnsweredBinding
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class SurveyAnsweredActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySurveyAnsweredBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyAnsweredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        setHomeAsUp()

    }
}
