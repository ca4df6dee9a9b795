/*
 * Checks the change-password screen end to end against the stub backend. After logging in, the
 * test opens the profile and follows its change-password button to the screen the profile starts.
 * It submits once with a wrong current password and once with the right one. It then proves the
 * change by logging in with the old and the new password.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.TEST_PASSWORD
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ChangePasswordActivityTest {

    @Before
    fun setUp() {
        // The test changes the account's password, and later logIn calls expect TEST_PASSWORD
        // again.
        StubBackend.reset()
    }

    @Test
    fun refusesAWrongOldPasswordThenChangesIt() {
        logIn()
        val profile = openProfile()
        profile.profile().btnChangePassword.performClick()
        // Built from the intent the profile started, read from the profile activity's own shadow.
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(profile).nextStartedActivity)
            .setup().get()

        // New password and confirmation always match, so only the current password decides the
        // outcome.
        fun submit(old: String) {
            activity.findViewById<EditText>(R.id.et_current_password).setText(old)
            activity.findViewById<EditText>(R.id.et_new_password).setText("Nueva2026!")
            activity.findViewById<EditText>(R.id.et_new_password_confirmation).setText("Nueva2026!")
            activity.findViewById<View>(R.id.btn_change_password).performClick()
        }

        submit("Otra2025!")
        // A wrong current password keeps the screen open with this message in a snackbar.
        waitUntil { activity.snackbarText() == "La contraseña actual es incorrecta." }

        submit(TEST_PASSWORD)
        // Success is shown in a MaterialDialog, which appears only after the backend replies.
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        assertEquals(
            activity.getString(R.string.password_update_ok),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_dialog_resend_ok).text.toString()
        )
        // The old password is now refused; call rethrows the error from NetworkOperations.login.
        assertThrows(ServerCommunicationError::class.java) { logIn() }
        // The new password logs in without an error.
        logIn(password = "Nueva2026!")
    }
}
