package mx.com.lormetro.eventtoapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog

// Requests password recovery for the e-mail entered in the dialog
internal class RecoverPasswordCallback(private val activity: LoginEmailActivity) :
    Function2<MaterialDialog, CharSequence, Unit> {

    /**
     * Dialog text is passed through unchecked, converted to String.
     */
    override fun invoke(dialog: MaterialDialog, emailRegistered: CharSequence) {
        activity.model.recoverPassword(activity, emailRegistered.toString())
    }
}
