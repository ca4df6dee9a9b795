/*
 * Checks the profile editor, reached the way a user reaches it: through the profile screen's edit
 * button, whose started intent is used to build EditProfileActivity. Setup waits for the synced
 * form fields and then for the save button to appear, so every test begins with the extra fields
 * already built. A successful save is read back from the profile screen that stays open
 * underneath, and a blank required field must block the save.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.widget.SingleLineTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class EditProfileActivityTest {

    /**
     * Kept open underneath the editor so the saved values can be read back from it afterwards.
     */
    private lateinit var profile: ProfileActivity
    private lateinit var edit: EditProfileActivity

    @Before
    fun openEditProfile() {
        StubBackend.reset()
        logIn()
        profile = openProfile()
        // The extra fields are built from the form the profile screen syncs.
        waitUntil { app.boxStore.boxFor(RemoteConfigField::class.java).count() > 0 }
        // The click only queues an intent; the editor is then built from that captured intent, so
        // it carries whatever extras the profile screen put in.
        profile.profile().btnEditProfile.performClick()
        edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity)
            .setup().get()
        // The save button turns visible once the form is ready, so no test edits a half-built
        // form.
        waitUntil { edit.findViewById<View>(R.id.btn_save_profile).visibility == View.VISIBLE }
    }

    /**
     * Finds the extra field whose fieldName matches and returns its inner EditText; first() throws
     * if no field of that name was built.
     */
    private fun extraField(name: String) = edit.findViewById<LinearLayout>(R.id.extra_form_fields_wrapper).children
        .filterIsInstance<SingleLineTextField>().first { it.fieldName == name }
        .findViewById<EditText>(R.id.input_single_line)

    @Test
    fun savesNameLastNameAndExtraFields() {
        edit.findViewById<EditText>(R.id.et_name).setText("Ana María")
        edit.findViewById<EditText>(R.id.et_last_name).setText("García")
        extraField("empresa").setText("Abarrotes del Golfo")
        extraField("biografia").setText("Compras")
        edit.findViewById<View>(R.id.btn_save_profile).performClick()
        // The editor finishes itself once the save has gone through.
        waitUntil { edit.isFinishing }

        val shown = profile.profile()
        waitUntil { shown.tvProfileUserName.text.toString() == "Ana María García" }
        // Each extra field prints as label, colon and value on its own line; the untouched Región
        // and Ciudad keep Norte and Monterrey between the two edited lines.
        assertEquals(
            "Empresa: Abarrotes del Golfo\nRegión: Norte\nCiudad: Monterrey\nAcerca de ti: Compras",
            shown.extraInfoTextview.text.toString()
        )
    }

    @Test
    fun refusesAnEmptyRequiredField() {
        extraField("empresa").setText("")
        edit.findViewById<View>(R.id.btn_save_profile).performClick()
        waitUntil { edit.snackbarText() != null }
        // The message is formatted with the field's label, Empresa, not its fieldName, empresa.
        assertEquals(app.getString(R.string.form_required_field, "Empresa"), edit.snackbarText())
        // The editor stays open so the user can correct the field.
        assertFalse(edit.isFinishing)
    }
}
