/*
 * Handles the confirm action of the delete-account dialog: with the checkbox ticked, the entered
 * email goes to the fragment's model; otherwise the model call gets only the context.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

internal class DeleteAccountDialogAction(
    private val checkSendInfo: AppCompatCheckBox,
    private val etEmail: AppCompatEditText,
    private val fragment: ProfileFragment,
    private val context: Context,
    private val tilEmail: TextInputLayout
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        if (checkSendInfo.isChecked) {
            etEmail.getSafeText().let {
                // A blank entry makes no model call and only marks the email field as required, so
                // the callback ends there.
                if (it.isNotBlankOrEmpty()) fragment.model.deleteAccountSendingInfo(
                    context, it
                )
                else tilEmail.error = fragment.getString(R.string.error_required_field)
            }
        } else fragment.model.deleteAccountSendingInfo(context)
    }
}
