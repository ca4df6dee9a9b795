/*
 * Button callback that dismisses the captured dialog and ignores the dialog passed to it.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

class SessionDetailOverlapDismiss(
    private val dialog: MaterialDialog,
) : (MaterialDialog) -> Unit {
    override fun invoke(button: MaterialDialog) {
        dialog.dismiss()
    }
}
