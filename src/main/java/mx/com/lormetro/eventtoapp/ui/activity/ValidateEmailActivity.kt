/*
 * Runs the screen for a user whose email is not yet verified. It shows the first unverified
 * address and lets the user resend the verification mail, recheck the status, or log out. Button
 * clicks call ValidateViewModel. Its LiveData results then drive the screen: a resend result of
 * true opens a confirmation dialog. A refresh result of true, when hasUnverifiedEmails() also
 * returns false, clears the task and opens EventsActivity.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.ValidateViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityValidateEmailBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.CustomTypefaceSpan
import mx.com.lormetro.eventtoapp.util.hasUnverifiedEmails
import mx.com.lormetro.eventtoapp.util.logout
import mx.com.lormetro.eventtoapp.util.setToolbar

class ValidateEmailActivity : BaseLoadingActivity() {
    private val model: ValidateViewModel by viewModels()
    private lateinit var binding: ActivityValidateEmailBinding

    /**
     * Hands the base class the same view model instance that this screen observes.
     */
    override fun requireModel(): BaseViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValidateEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()

        model.getUnverifiedEmails(this).observe(this, Observer {
            // Only the first list entry is shown, and an empty list leaves the text view
            // unchanged.
            if (it.isNotEmpty()) {
                binding.tvEmail.text = it.first().unverifiedEmail
            }
        })

        model.resendMail.observe(this, Observer {
            if (it) showDialogResend()
        })

        model.refreshStatus.observe(this, Observer {
            // A successful refresh is not enough to leave this screen, because
            // hasUnverifiedEmails() must also return false.
            if (it && !hasUnverifiedEmails()) {
                Intent(this, EventsActivity::class.java).run {
                    // finishAffinity runs before startActivity so this screen and the activities
                    // below it are finished, and Back cannot return here.
                    finishAffinity()
                    startActivity(this)
                }
            }
        })

        binding.btnResendEmail.setOnClickListener {
            model.resendEmail(this)
        }

        binding.btnRefresh.setOnClickListener {
            model.refreshValidation(this)
        }

        // Adds a bottom margin equal to the navigation bar inset so the content stays clear of it.
        binding.main.applyInsetter {
            type(
                navigationBars = true
            ) {
                margin(bottom = true)
            }
        }
    }

    private fun showDialogResend() {
        MaterialDialog(this)
            .customView(R.layout.dialog_resend_success)
            .apply {
                val tvVerify = getCustomView().findViewById<AppCompatTextView>(R.id.tv_dialog_resend_ok)
                val spannable = SpannableStringBuilder(getString(R.string.verification_link_one))
                val customTypefaceSpan =
                    CustomTypefaceSpan(this@ValidateEmailActivity, R.font.gotham_medium)
                // Records where part one ends. If part one has 20 characters and part two has 10,
                // the span covers 20 to 30, so only part two uses gotham_medium.
                val linkLength = spannable.length
                spannable.append(getString(R.string.verification_link_two))
                spannable.setSpan(
                    customTypefaceSpan,
                    linkLength,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Part three is appended after the span is set, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // the span from growing over it.
                tvVerify.text = spannable.append(getString(R.string.verification_link_three))
            }.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the logout item is handled here, and every other item goes to super.
        if (item.itemId == R.id.action_logout) {
            logout(model)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
