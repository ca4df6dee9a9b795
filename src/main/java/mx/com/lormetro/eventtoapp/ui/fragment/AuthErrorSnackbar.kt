package mx.com.lormetro.eventtoapp.ui.fragment

import android.view.View
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.util.showSnackbar

/**
 * Takes Unit so it can observe a Unit event; the user is sent to login when the snackbar closes.
 */
internal class AuthErrorSnackbar(
    private val view: View, private val fragment: ProfileFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        view.showSnackbar(
            messageId = R.string.authentication_error, onDismiss = LoginRedirect(fragment)
        )
    }
}
