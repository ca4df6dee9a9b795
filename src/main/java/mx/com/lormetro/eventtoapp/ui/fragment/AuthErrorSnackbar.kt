package mx.com.lormetro.eventtoapp.ui.fragment

import android.view.View
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.util.showSnackbar

/**
 * Takes Unit so it can observe a Unit event; the snackbar action sends the user to login.
 */
internal class AuthErrorSnackbar(
    private val view: View, private val fragment: ProfileFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        view.showSnackbar(
            text = R.string.authentication_error, actionListener = LoginRedirect(fragment)
        )
    }
}
