/*
 * Drives the account screens against the stub backend: email login, Google sign-in, registration,
 * email verification and logout. Each test starts from the backend's initial data with the network
 * online. Screens are built with Robolectric from the intents the app starts itself, read by
 * nextScreen from the app-wide queue. Results are checked through texts on screen, started
 * intents, the app's prefs and its box store.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException
import mx.com.lormetro.eventtoapp.data.viewmodel.ValidateViewModel
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.TEST_PASSWORD
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.goOnline
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.widget.EventtoDropdownMenu
import mx.com.lormetro.eventtoapp.ui.widget.SingleLineTextField
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.removeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AppTestRunner::class)
class AccountScreensTest {

    @Before
    fun setUp() {
        // Accounts created, verified or logged out by an earlier test would otherwise carry over
        // to this one.
        StubBackend.reset()
        goOnline()
    }

    /**
     * Builds whatever class the intent names and runs it through Robolectric's full setup. The
     * caller's T must match that class, or the unchecked cast fails at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The next screen the app starts (system requests such as the notification permission are skipped). */
    private fun nextScreen(): String {
        // Reading the queue consumes it, so skipped intents are gone too.
        var next: Intent? = null
        // Intents without a component, such as the permission request, are dropped and the wait
        // goes on.
        waitUntil { next = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }; next != null }
        return next!!.component!!.className
    }

    /**
     * Depth-first over every TextView, EditTexts included. Visibility is not checked, so hidden
     * texts count too.
     */
    private fun View.texts(): List<String> = when (this) {
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    /**
     * Polls through waitUntil, so a text posted after a network reply is seen; it fails after the
     * 30 s default.
     */
    private fun Activity.waitForText(text: String) = waitUntil { text in window.decorView.texts() }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun logInWithEmailAndPassword() {
        val login = start<LoginEmailActivity>(Intent(app, LoginEmailActivity::class.java))
        login.click(R.id.btn_forgot_password)
        // The mailto intent is taken off the queue here, so the later nextScreen finds the events
        // screen first.
        assertEquals("mailto:", shadowOf(app).nextStartedActivity.dataString)
        login.type(R.id.et_email, "ana@example.com")
        login.click(R.id.btn_login_email)
        // With only the email filled in, the screen shows its required-fields message.
        login.waitForText(login.getString(R.string.error_all_fields_required))
        login.type(R.id.et_password, "Incorrecta1!")
        login.click(R.id.btn_login_email)
        // The exact wording is compared, so any change to the message breaks this step.
        login.waitForText("El correo o la contraseña son incorrectos.")
        login.type(R.id.et_password, TEST_PASSWORD)
        login.click(R.id.btn_login_email)
        // Only a correct password after the two refused tries leads to the events screen.
        assertEquals(EventsActivity::class.java.name, nextScreen())
        // One success after a failed try opens the events once.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the rest of the queue; null means no second screen with a component was started
        // after the one nextScreen read.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null })
        // An email login stores loginType 1; the Google login below stores 3.
        assertEquals(1, app.prefs().loginType)
    }

    @Test
    fun googleSignInResultLogsInTheGoogleAccount() {
        val login = start<LoginActivity>(Intent(app, LoginActivity::class.java))
        // INVISIBLE, not GONE: the Facebook button keeps its space but cannot be seen.
        assertEquals(View.INVISIBLE, login.findViewById<View>(R.id.btn_login_facebook)!!.visibility)
        login.click(R.id.btn_login_google)
        val signIn = shadowOf(app).nextStartedActivity
        // The click starts Google's sign-in hub, which the test answers instead of running.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component!!.className)
        // Builds the account the hub would return; its id "google-1003" is what socialId must hold
        // afterwards.
        val account = GoogleSignInAccount.zaa("google-1003", "id-token", "sofia@example.com", "Sofía Torres",
            "Sofía", "Torres Vega", null, Long.MAX_VALUE / 2000, "google-1003", emptySet())
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Delivers the result to the login screen as the answer to the sign-in request it started.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result)
        assertEquals(EventsActivity::class.java.name, nextScreen())
        assertEquals(3, app.prefs().loginType)
        assertEquals("google-1003", app.prefs().socialId)
    }

    @Test
    fun registerWithTheDynamicForm() {
        // login_type 1 is the value an email login stores in loginType above.
        val register = start<RegisterActivity>(Intent(app, RegisterActivity::class.java).putExtra("login_type", 1))
        val form = register.findViewById<ViewGroup>(R.id.layoutFormContainer)!!
        val terms = register.findViewById<TextView>(R.id.tv_terms_conditions)!!
        // The backend-driven fields, including the dropdown, and the terms link arrive separately,
        // so the test waits for both.
        waitUntil { form.children.any { it is EventtoDropdownMenu } && (terms.text as? Spanned)?.getSpans(0, terms.length(), ClickableSpan::class.java)?.isNotEmpty() == true }
        (terms.text as Spanned).getSpans(0, terms.length(), ClickableSpan::class.java).single().onClick(terms)
        // The single link in the terms text opens the terms page on the stub backend's host.
        assertEquals(StubBackend.host + "/files/terminos.html", shadowOf(app).nextStartedActivity.dataString)

        register.type(R.id.et_name, "Marta")
        register.type(R.id.et_last_name, "Ríos Peña")
        register.type(R.id.et_email, "marta@example.com")
        register.type(R.id.et_password, "marta2025")
        register.type(R.id.et_password_confirmation, "marta2025")
        register.findViewById<CheckBox>(R.id.check_accept_tos)!!.isChecked = true
        register.click(R.id.btn_accept)
        // The first password is refused with the format message, and no screen is started.
        register.waitForText(register.getString(R.string.error_password_format))

        register.type(R.id.et_password, "Marta2025!")
        register.type(R.id.et_password_confirmation, "Marta2025!")
        // Dynamic fields are found by fieldName; "empresa" gets its value set directly.
        form.children.filterIsInstance<SingleLineTextField>().first { it.fieldName == "empresa" }.value = "Ríos y Asociados"
        val region = form.children.filterIsInstance<EventtoDropdownMenu>().single().inputDropdown
        // The popup must be shown and the looper idled so its list is filled before an entry is
        // selected.
        region.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        region.listSelection = 2
        // Selects the third entry (index 2) as a tap on it would.
        region.performCompletion()
        register.click(R.id.btn_accept)
        assertEquals(EventsActivity::class.java.name, nextScreen())
        // single() also asserts that exactly one user is stored.
        assertEquals("marta@example.com", app.boxStore.boxFor(User::class.java).all.single().email)
    }

    @Test
    fun anAccountRegisteredByEmailIsVerifiedAtTheNextLogin() {
        // Registers through NetworkOperations directly. The logout and removeData calls that
        // follow clear the server session and local data, so the login below starts like a fresh
        // install.
        call { NetworkOperations.registerUser(app, "Marta", "Ríos Peña", "marta@example.com", TEST_PASSWORD,
            Constants.LOGIN_TYPE_EMAIL, "", "", listOf("empresa" to "Ríos y Asociados", "region" to "3")) }
        call { NetworkOperations.logout(app) }
        app.removeData()
        // Onboarding, the login choice and the email login are walked as a user does, each built
        // from the class the previous one started.
        start<OnboardingActivity>(Intent(app, OnboardingActivity::class.java)).click(R.id.login_button)
        start<LoginActivity>(Intent().setClassName(app, nextScreen())).click(R.id.btn_login_email)
        val login = start<LoginEmailActivity>(Intent().setClassName(app, nextScreen()))
        login.type(R.id.et_email, "marta@example.com")
        login.type(R.id.et_password, TEST_PASSWORD)
        login.click(R.id.btn_login_email)
        // A login with an unverified email opens ValidateEmailActivity instead of the events
        // screen.
        val validate = start<ValidateEmailActivity>(Intent().setClassName(app, nextScreen()))
        validate.waitForText("marta@example.com")

        validate.click(R.id.btn_resend_email)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialogText = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_resend_ok)!!.text
        assertEquals(true, dialogText.contains(validate.getString(R.string.verification_link_two)))
        // ViewModelProvider(validate) returns the activity's own ValidateViewModel, so
        // refreshStatus here is the one the refresh button updates.
        val refreshed = ViewModelProvider(validate)[ValidateViewModel::class.java].refreshStatus
        validate.click(R.id.btn_refresh)
        waitUntil { refreshed.value == true }
        // While the email is still unverified, a finished refresh starts no screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The stub endpoint marks the account verified, so the next refresh goes on to the events
        // screen.
        StubBackend.post("/__verify?email=marta@example.com")
        validate.click(R.id.btn_refresh)
        assertEquals(EventsActivity::class.java.name, nextScreen())
    }

    @Test
    fun logOutFromTheMenu() {
        logIn()
        // Kept so it can be put back after logout, to test it against the server.
        val token = app.prefs().accessToken
        val events = start<EventsActivity>(Intent(app, EventsActivity::class.java))
        shadowOf(events).clickMenuItem(R.id.action_logout)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen())
        // Logout clears the local session: an empty token and no stored user.
        assertEquals("", app.prefs().accessToken)
        assertEquals(0, app.boxStore.boxFor(User::class.java).count())
        app.prefs().accessToken = token
        // The restored token is refused by the backend, so the server ended the session too, not
        // only the device.
        assertThrows(SpecialStatusException::class.java) { call { NetworkOperations.fetchUser(app) } }
    }
}
