/*
 * Validates the email field on every text change. It shows an error on the input layout and
 * enables the dialog's positive button only for a valid address. The latest non-empty text is
 * written into the shared Ref so the dialog's action can read it later.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.util.isValidEmail

class EmailTextWatcher(
    private val emailToSend: Ref.ObjectRef<String>,
    private val tilEmail: TextInputLayout,
    private val materialDialog: MaterialDialog,
    private val fragment: ProfileFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            // The text is stored before validation, so an invalid non-empty value is kept too.
            // Clearing the field leaves the previous text in the Ref.
            emailToSend.element = s.toString()
            if (s.isValidEmail()) {
                tilEmail.error = null
                materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, true)
            } else {
                tilEmail.error = fragment.getString(R.string.error_invalid_email)
                materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
            }
        } else {
            tilEmail.error = fragment.getString(R.string.error_required_field)
            materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
