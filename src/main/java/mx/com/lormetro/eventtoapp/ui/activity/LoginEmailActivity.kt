/*
 * Runs e-mail and password sign-in, a hand-off to registration and a support e-mail shortcut. The
 * login tap checks both fields and connectivity, disables the buttons and asks LoginViewModel to
 * log in. The view model's accountMode result then sends the user to e-mail validation or to
 * events. Buttons come back on only through onHandleError.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.LoginViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityLoginEmailBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.hasUnverifiedEmails
import mx.com.lormetro.eventtoapp.util.isDeviceOnlineOrDisplayError
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.snackbar

class LoginEmailActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityLoginEmailBinding
    /**
     * Internal, so RecoverPasswordCallback can call recoverPassword on this same view model
     * instance.
     */
    internal val model: LoginViewModel by viewModels()

    /**
     * Gives BaseLoadingActivity the login view model.
     */
    override fun requireModel(): BaseViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keep the content above the navigation bar
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        setHomeAsUp()

        binding.btnLoginEmail.setOnClickListener {
            val email = binding.etEmail.getSafeText()
            val password = binding.etPassword.getSafeText()

            if (email.isNotBlankOrEmpty() && password.isNotBlankOrEmpty()) {
                if (isDeviceOnlineOrDisplayError()) {
                    // Clears any observer from an earlier tap, so one result does not run the
                    // navigation twice.
                    model.accountMode.removeObservers(this)
                    model.accountMode.observe(this) { accountCreated ->
                        if (accountCreated != null) {
                            if (hasUnverifiedEmails()) {
                                val intent = Intent(this, ValidateEmailActivity::class.java)
                                // finishAffinity clears this task's stack before the next screen
                                // starts, so Back cannot return to the login form.
                                finishAffinity()
                                startActivity(intent)
                            } else {
                                val intent = Intent(this, EventsActivity::class.java)
                                finishAffinity()
                                startActivity(intent)
                            }
                        }
                    }

                    // Buttons stay disabled while the request runs, which blocks duplicate logins.
                    enableButtons(false)
                    // The same 1 is sent as login_type when this screen opens registration.
                    model.attemptServerLogin(this, 1, email, password)
                }
            } else {
                snackbar(R.string.error_all_fields_required)
            }
        }

        binding.btnRegister.setOnClickListener {
            val email = binding.etEmail.getSafeText()

            val bundle = Bundle()
            // The typed e-mail is passed even when blank, so registration can prefill whatever was
            // entered.
            bundle.putString("user_email", email)
            bundle.putInt("login_type", 1)

            val intent = Intent(this, RegisterActivity::class.java)
            intent.putExtras(bundle)

            startActivity(intent)
        }

        binding.btnForgotPassword.setOnClickListener {
            val i = Intent(Intent.ACTION_SENDTO)
            i.data = Uri.parse("mailto:")
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // With no app able to handle mailto, startActivity throws and a generic error is shown
            // instead.
            try {
                startActivity(i)
            } catch (ignored: ActivityNotFoundException) {
                snackbar(R.string.generic_error_message)
            }
        }

        // Only a true value shows the hint, and null or false do nothing.
        model.recoverPassword.observe(this) { recoverPassword ->
            if (recoverPassword != null && recoverPassword) {
                snackbar(R.string.verify_email_to_recover_password)
            }
        }
    }

    /**
     * Turns the buttons back on after an error, undoing the disable set before login.
     */
    override fun onHandleError() = enableButtons(true)

    private fun enableButtons(enable: Boolean) {
        binding.btnLoginEmail.isEnabled = enable
        binding.btnRegister.isEnabled = enable
        binding.btnForgotPassword.isEnabled = enable
    }
}
