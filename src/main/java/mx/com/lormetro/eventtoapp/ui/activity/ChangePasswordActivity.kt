/*
 * Lets the user change their password from three fields: the current password, a new one and its
 * confirmation. One text watcher is shared by all three fields and enables the submit button only
 * while every field passes `isValidPassword`. A click checks that no field is blank and that the
 * two new values match, then disables the button and asks the view model to change the password.
 * The button is re-enabled when the model's `changePassword` result arrives or when
 * `onHandleError` runs. A true result opens a dialog that closes the screen when dismissed.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.ChangePasswordViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityChangePasswordBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.isValidPassword
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.snackbar

class ChangePasswordActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Scoped to this activity by `viewModels()`, so the same instance and its pending result
     * survive configuration changes.
     */
    private val model: ChangePasswordViewModel by viewModels()

    /**
     * Hands this screen's view model to `BaseLoadingActivity`.
     */
    override fun requireModel(): ChangePasswordViewModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adds a bottom margin equal to the navigation bar inset, so the content does not sit
        // under the system buttons.
        binding.main.applyInsetter {
            type(
                navigationBars = true
            ) {
                margin(bottom = true)
            }
        }

        setHomeAsUp()

        binding.btnChangePassword.setOnClickListener {
            val currentPassword = binding.etCurrentPassword.getSafeText()
            val newPassword = binding.etNewPassword.getSafeText()
            val newConfirmation = binding.etNewPasswordConfirmation.getSafeText()

            // If any field is blank, the click does nothing and shows no message.
            if (currentPassword.isNotBlankOrEmpty() && newPassword.isNotBlankOrEmpty() && newConfirmation.isNotBlankOrEmpty()){
                if (newPassword == newConfirmation) {
                    // Disabled before the request so repeated taps cannot send duplicate changes.
                    // Only the result observer or `onHandleError` turns it back on.
                    binding.btnChangePassword.isEnabled = false
                    model.changePassword(this, currentPassword,newPassword)
                }else {
                    snackbar(R.string.error_password_no_match)
                }
            }
        }

        // The watcher's callback does not say which field fired, so the code guesses the source
        // from which field has focus.
        val beforeTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When neither new-password field has focus, the error of the current-password
                // layout is the one cleared.
                val til = when {
                    binding.etNewPassword.isFocused -> binding.tilNewPassword
                    binding.etNewPasswordConfirmation.isFocused -> binding.tilNewPasswordConfirmation
                    else -> binding.tilCurrentPassword
                }
                // This runs on every keystroke, so an invalid value shows the format snackbar
                // again each time and disables the button.
                if (s != null && !s.isValidPassword()) {
                    binding.btnChangePassword.isEnabled = false
                    snackbar(R.string.error_password_format)
                } else {
                    // The value just typed is valid, but the other two fields may not be, so all
                    // three are checked again before the button is enabled.
                    val password = binding.etCurrentPassword.getSafeText()
                    val newPassword = binding.etNewPassword.getSafeText()
                    val newConfirmation = binding.etNewPasswordConfirmation.getSafeText()
                    binding.btnChangePassword.isEnabled =
                        password.isValidPassword() && newPassword.isValidPassword() && newConfirmation.isValidPassword()
                    til.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        binding.etCurrentPassword.addTextChangedListener(beforeTextChangedListener)
        binding.etNewPassword.addTextChangedListener(beforeTextChangedListener)
        binding.etNewPasswordConfirmation.addTextChangedListener(beforeTextChangedListener)

        // A null value means no result yet. A false result re-enables the button without showing
        // the dialog.
        model.changePassword.observe(this) {
            if (it != null) {
                binding.btnChangePassword.isEnabled = true

                if (it) showDialogSuccess()
            }
        }
    }

    /**
     * Restores the button after a failed request, so the user can try again without reopening the
     * screen.
     */
    override fun onHandleError() {
        binding.btnChangePassword.isEnabled = true
    }

    private fun showDialogSuccess() {
        // Reuses the resend-success dialog layout and replaces its text with the password-updated
        // message. Dismissing the dialog finishes this activity.
        MaterialDialog(this)
            .customView(R.layout.dialog_resend_success)
            .apply { getCustomView().findViewById<AppCompatTextView>(R.id.tv_dialog_resend_ok).text = getString(
                R.string.password_update_ok) }
            .apply { setOnDismissListener { finish() } }
            .show()
    }

}
