/*
 * Checks that opening EventsActivity for an account whose profile lacks the extra fields shows the
 * incomplete-profile dialog, and that the dialog's button starts ProfileActivity.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import androidx.fragment.app.DialogFragment
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.EventsActivity
import mx.com.lormetro.eventtoapp.ui.activity.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class IncompleteProfileDialogFragmentTest {

    @Before
    fun setUp() {
        // Login is left to each test, because which account logs in decides whether the dialog
        // appears.
        StubBackend.reset()
    }

    @Test
    fun profileWithoutExtraFieldsIsAskedToCompleteItAndLedToTheProfile() {
        logIn("sofia@example.com")
        val events = Robolectric.buildActivity(EventsActivity::class.java).setup().get()
        val fragmentManager = events.supportFragmentManager
        // The dialog is added asynchronously, so the test waits for its tag before the cast below.
        waitUntil { fragmentManager.findFragmentByTag(IncompleteProfileDialogFragment.INCOMPLETE_PROFILE_DIALOG_TAG) != null }
        val dialog = fragmentManager.findFragmentByTag(IncompleteProfileDialogFragment.INCOMPLETE_PROFILE_DIALOG_TAG) as DialogFragment
        dialog.requireDialog().findViewById<android.view.View>(R.id.go_to_profile_button).performClick()
        // nextStartedActivity pops the oldest recorded launch, so ProfileActivity must be the
        // first activity this screen started.
        assertEquals(ProfileActivity::class.java.name, shadowOf(events).nextStartedActivity.component?.className)
    }
}
