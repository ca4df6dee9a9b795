/*
 * Checks the profile screen. It is reached from the events list toolbar and shows the user's data
 * and QR code; the tests also toggle a preference, email the user's data and delete the account,
 * with or without sending the data first. openProfile() and profile() are top-level so other tests
 * can open the screen and read its fragment's views through FragmentProfileBinding. Each test logs
 * in after a reset, and the delete path checks that the same login fails afterwards.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.databinding.FragmentProfileBinding
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.fragment.IncompleteProfileDialogFragment
import mx.com.lormetro.eventtoapp.util.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the profile with the intent EventsActivity and MainActivity build. */
fun openProfile(): ProfileActivity =
    Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()

/**
 * Binds to the view of the fragment hosted in R.id.fragment; both !! and requireView() throw if
 * the fragment or its view does not exist yet, so call this only after setup().
 */
fun ProfileActivity.profile(): FragmentProfileBinding =
    FragmentProfileBinding.bind(supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView())

@RunWith(AppTestRunner::class)
class ProfileActivityTest {

    @Before
    fun setUp() {
        StubBackend.reset()
    }

    @Test
    fun opensFromTheEventsListAndShowsTheUser() {
        logIn()
        val events = Robolectric.buildActivity(EventsActivity::class.java).setup().get()
        val toolbar = events.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val intent = shadowOf(events).nextStartedActivity
        // Ana has filled extra fields, so no completeness nag.
        assertNull(events.supportFragmentManager.findFragmentByTag(IncompleteProfileDialogFragment.INCOMPLETE_PROFILE_DIALOG_TAG))

        // The profile is built from the queued intent, in the same way the events list started it.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get().profile()
        // The name and the QR code are filled in after loading, so both are waited for.
        waitUntil { profile.tvProfileUserName.text.isNotEmpty() && profile.ivProfileQr.drawable != null }
        assertEquals("Ana García López", profile.tvProfileUserName.text.toString())
        assertEquals("ana@example.com", profile.tvProfileEmail.text.toString())
        // The extra fields print one per line as label, colon and value.
        assertEquals("Empresa: Distribuidora del Norte\nRegión: Norte\nCiudad: Monterrey", profile.extraInfoTextview.text.toString())
        assertNotNull((profile.ivProfileQr.drawable as BitmapDrawable).bitmap)
        // The switch flips addEventsCalendar whatever value it starts with, so the check compares
        // against the negation.
        val always = app.prefs().addEventsCalendar
        profile.switchFavourites.performClick()
        assertEquals(!always, app.prefs().addEventsCalendar)
    }

    @Test
    fun emailsMyData() {
        logIn()
        val activity = openProfile()
        val profile = activity.profile()
        waitUntil { profile.tvProfileEmail.text.isNotEmpty() }
        profile.btnSendInfo.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<EditText>(R.id.et_email).setText("ana.otra@example.com")
        // The data is sent to the address typed into the dialog, which here differs from the
        // account email.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { activity.snackbarText() != null }
        // A successful send shows send_info_sent in a snackbar.
        assertEquals(app.getString(R.string.send_info_sent), activity.snackbarText())
    }

    @Test
    fun deletesTheAccount() {
        logIn()
        deleteAccount(sendingData = false)
    }

    @Test
    fun deletesTheAccountAfterSendingTheData() {
        logIn()
        deleteAccount(sendingData = true)
    }

    // Shared body of the two deletion tests; sendingData sets the dialog's checkbox for sending
    // the data before deleting.
    private fun deleteAccount(sendingData: Boolean) {
        val activity = openProfile()
        val profile = activity.profile()
        // The email is waited for so that the profile has loaded before the delete starts.
        waitUntil { profile.tvProfileEmail.text.isNotEmpty() }
        profile.btnDeleteAccount.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<AppCompatCheckBox>(R.id.check_send_info_to_email).isChecked = sendingData
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // With either checkbox state, deleting finishes the profile screen and opens
        // LoginActivity.
        waitUntil { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Logging in again fails with ServerCommunicationError, which shows the account is gone
        // from the backend.
        assertThrows(ServerCommunicationError::class.java) { logIn() }
    }
}
