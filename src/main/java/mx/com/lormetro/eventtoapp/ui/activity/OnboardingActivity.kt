/*
 * Shows the onboarding screen with a login button and a register button, and starts the matching
 * login or registration screen when one is tapped. onCreate inflates the view binding, shows it,
 * and adds a bottom margin equal to the navigation bar inset to the register button and the
 * background view. For the "bcdral" and "eventto" flavors it then restyles the background and
 * title through propertiesBCDRal, which needs the binding assigned first.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.BuildConfig
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.databinding.ActivityOnboardingBinding

class OnboardingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )
        this.binding = ActivityOnboardingBinding.inflate(
            this.layoutInflater
        )
        setContentView(
            this.binding.root
        )

        // The bottom margin follows the navigation bar height, so the button stays above the
        // system navigation bar.
        this.binding.registerButton.applyInsetter {
            type(
                navigationBars = true
            ) {
                margin(
                    bottom = true
                )
            }
        }
        // Only these two flavor names get the restyle; other flavors keep the layout's own
        // styling.
        if (BuildConfig.FLAVOR == "bcdral" || BuildConfig.FLAVOR == "eventto") {
            this.propertiesBCDRal()
        }

        this.binding.loginButton.setOnClickListener {
            // The boolean resource picks the screen: true opens email login directly, false opens
            // LoginActivity.
            if (this.resources.getBoolean(R.bool.skip_auth_method_picker)) {
                this.startActivity(
                    Intent(
                        this,
                        LoginEmailActivity::class.java
                    )
                )
            } else {
                this.startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    )
                )
            }
        }

        this.binding.registerButton.setOnClickListener {
            this.startActivity(
                Intent(
                    this,
                    RegisterActivity::class.java
                ).apply {
                    // RegisterActivity receives the "login_type" extra set to 1.
                    putExtras(
                        Bundle().apply {
                            putInt(
                                "login_type",
                                1
                            )
                        }
                    )
                }
            )
        }

        this.binding.backgroundActivity.applyInsetter {
            type(
                navigationBars = true
            ) {
                margin(
                    bottom = true
                )
            }
        }
    }

    /**
     * Sets a white background on the activity's root background view.
     */
    private fun propertiesBCDRal() {
        this.binding.backgroundActivity.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        // The cast assumes the title's parent uses MarginLayoutParams. At density 2.75 the 40dp
        // margin becomes 110 px, and toInt drops any fraction.
        this.binding.title.apply {
            this.text = this@OnboardingActivity.getString(R.string.onboarding_welcome_title)
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            this.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.version_text_color
                )
            )
            this.typeface = ResourcesCompat.getFont(
                this.context,
                R.font.gotham_bold
            )
            // 40dp converted to pixels
            (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                (this.resources.displayMetrics.density * 40F).toInt()
        }
    }

}
