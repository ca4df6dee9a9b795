/*
 * Runs the login screen, which offers guest, Facebook, Google and email sign-in. Each social flow
 * stores the user's name, last name, email, id and token in activity fields and sets loginType (2
 * for Facebook, 3 for Google, 0 for guest). It then calls model.attemptServerLogin. The model's
 * accountMode then routes the user: 1 opens registration with the stored data, and any other value
 * opens email validation or the events screen. The provider buttons are disabled while a flow runs
 * and re-enabled on cancel, error, onHandleError or before registration.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.LoginViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityLoginBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.hasUnverifiedEmails
import mx.com.lormetro.eventtoapp.util.isDeviceOnlineOrDisplayError
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.setToolbar
import mx.com.lormetro.eventtoapp.util.snackbar
import mx.com.lormetro.eventtoapp.util.toast
import timber.log.Timber

class LoginActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Hands the same LoginViewModel to the base class, typed as BaseViewModel; viewModels()
     * resolves lazily, so referring to model declared below is fine.
     */
    override fun requireModel() = model as BaseViewModel
    private val model: LoginViewModel by viewModels()

    /**
     * Stays 0 until a social flow sets it; it is sent with the server login and forwarded to
     * registration unchanged.
     */
    private var loginType = 0

    /** Start Social Login vars */

    private val callbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Requests an ID token for the server client id plus the email; the token matters because
     * onActivityResult calls the server login only when idToken is present.
     */
    private val googleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        GoogleSignIn.getClient(this, gso)
    }

    /**
     * These hold data from whichever provider completed last and are read by the accountMode
     * observer when it calls continueRegister; null provider fields become empty strings.
     */
    private var name = ""
    private var lastName = ""
    private var socialEmail = ""
    private var socialId = ""
    private var socialToken = ""

    /** End Social Login vars */



    //============================================================================================//
    //                                    Life cycle callbacks                                    //
    //============================================================================================//

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The guest button starts hidden; INVISIBLE keeps the Facebook button's layout space while
        // hiding it.
        binding.btnLoginGuest.visibility = View.GONE
        binding.btnLoginFacebook.visibility = View.INVISIBLE

        // Guest users get up navigation and the guest hint; everyone else gets the normal toolbar.
        when {
            isGuest() -> {
                setHomeAsUp()
                binding.btnLoginGuest.visibility = View.GONE
                binding.tvGuestHint.visibility = View.VISIBLE
            }
            else -> setToolbar()
        }

        binding.tvVersion.text = getString(R.string.version, "2.12.1")

        // Login by Guest User
        binding.btnLoginGuest.setOnClickListener {
            // Guest login sends loginType 0 with a fixed email and password and no social id or
            // token.
            model.attemptServerLogin(this, 0, "guest@user.example", "GUEST_PASSWORD_PLACEHOLDER")
        }

        // Register callback - called after Facebook SSO
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    LoginManager.getInstance().logOut()
                    enableButtons(true)
                }
                override fun onSuccess(result: LoginResult) {
                    val accessToken = result.accessToken.token
                    facebookLoginSuccess(accessToken)
                }
                override fun onError(error: FacebookException) {
                    enableButtons(true)
                    this@LoginActivity.toast(R.string.error_facebook_login_failed)
                    LoginManager.getInstance().logOut()
                    Timber.e(error)
                }
            }
        )

        // Login by Facebook User
        binding.btnLoginFacebook.setOnClickListener {
            // Buttons are disabled before launching so a second tap cannot start a parallel flow;
            // the callback paths re-enable them.
            if (isDeviceOnlineOrDisplayError()) {
                enableButtons(false)
                LoginManager.getInstance().logInWithReadPermissions(
                    this, listOf("email", "public_profile"))
            }
        }

        // Login by Google User
        binding.btnLoginGoogle.setOnClickListener {
            if (isDeviceOnlineOrDisplayError()) {
                val signInIntent: Intent = googleSignInClient.signInIntent
                enableButtons(false)
                // The request code lets onActivityResult tell the Google result apart from
                // everything forwarded to Facebook.
                startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE)
            }
        }

        // Email Login
        binding.btnLoginEmail.setOnClickListener {
            startActivity(Intent(this, LoginEmailActivity::class.java))
        }

        // Observers
        model.accountMode.observe(this@LoginActivity) { accountMode ->
            when (accountMode) {
                // Account not registered yet: continue to registration
                1 -> continueRegister(
                    name, lastName, socialEmail, socialId, socialToken, loginType
                )
                else -> continueMainViaSocial()
            }
        }
    }

    /**
     * Called by the base loading activity on error; re-enabling the buttons lets the user retry.
     */
    override fun onHandleError() {
        enableButtons(true)
    }

    /** Start Social Login Functions Area */

    /** Facebook login functions */

    private fun facebookLoginSuccess(accessToken: String) {

        // Right after login the profile may not be loaded yet; the tracker waits for the first
        // non-null profile, stops itself so it fires once, stores it as current and continues.
        val profile: Profile? = Profile.getCurrentProfile()
        if (profile != null) {
            continueFacebook(profile, accessToken)
        } else {
            // Wait until the profile is available
            object : ProfileTracker() {
                override fun onCurrentProfileChanged(oldProfile: Profile?, newProfile: Profile?) {
                    if (newProfile != null) {
                        val token = accessToken
                        stopTracking()
                        Profile.setCurrentProfile(newProfile)
                        continueFacebook(newProfile, token)
                    }
                }
            }.startTracking()
        }
    }

    /**
     * The Profile gives no email, so it is fetched through the model. Observers are removed first
     * so a repeated login does not stack observers and call loginWS more than once. Null values
     * are ignored.
     */
    private fun continueFacebook(profile: Profile, accessToken: String) {

        this.name = profile.name
        this.lastName = profile.lastName
        this.socialId = profile.id
        this.socialToken = accessToken
        loginType = 2
        model.facebookData.removeObservers(this@LoginActivity)
        model.facebookData.observe(this@LoginActivity) {
            if (it != null) {
                socialEmail = it
                model.facebookDataSuccess()
                loginWS()
            }
        }
        model.fetchFacebookData(this)
    }

    /**
     * Named arguments skip the password parameter, leaving it at its default, and send the stored
     * email, id and token with the current loginType.
     */
    private fun loginWS() {
        model.attemptServerLogin(this, loginType, socialEmail, socialId = socialId, socialToken = socialToken)
    }

    /* Google login. Called after Google SSO */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // getResult throws ApiException on failure. A cancelled sign-in only re-enables the
        // buttons, while any other failure also signs out of Google and shows a snackbar.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount = task.getResult(ApiException::class.java) ?: return
                name = account.givenName ?: ""
                lastName = account.familyName ?: ""
                socialEmail = account.email ?: ""
                socialId = account.id ?: ""
                loginType = 3
                account.idToken?.let { token ->
                    socialToken = token
                    loginWS()
                }
            } catch (e: ApiException) {
                Timber.e(e)
                enableButtons(true)
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    googleSignInClient.signOut()
                    snackbar(R.string.error_google_login_failed)
                }
            }
        } else {
            // Every other request code belongs to the Facebook SDK and goes through
            // callbackManager to the registered callback.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Signs out of both providers before handing the data to registration under these extra keys.
     * The buttons are re-enabled because this activity is not finished and stays in the back
     * stack.
     */
    private fun continueRegister(
        name: String, lastName: String, email: String,
        socialId: String, socialToken: String, loginType: Int) {
        logoutSocial()
        val bundle = Bundle()
        bundle.putString("user_name", name)
        bundle.putString("user_last_name", lastName)
        bundle.putString("user_email", email)
        bundle.putString("social_id", socialId)
        bundle.putString("social_token", socialToken)
        bundle.putInt("login_type", loginType)
        enableButtons(true)
        val intent = Intent(this, RegisterActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun logoutSocial() {
        LoginManager.getInstance().logOut()
        googleSignInClient.signOut()
    }

    /**
     * Logs out of both providers, then finishAffinity clears this activity and those below it in
     * the task. The next screen is email validation when hasUnverifiedEmails is true, otherwise
     * the events list.
     */
    private fun continueMainViaSocial() {
        logoutSocial()
        finish()
        if (hasUnverifiedEmails()) {
            val intent = Intent(this, ValidateEmailActivity::class.java)
            finishAffinity()
            startActivity(intent)
        } else {
            val intent = Intent(this, EventsActivity::class.java)
            finishAffinity()
            startActivity(intent)
        }
    }

    /**
     * Covers only the Google, Facebook and guest buttons; the email button stays enabled
     * throughout.
     */
    private fun enableButtons(enable: Boolean) {
        binding.btnLoginGoogle.isEnabled = enable
        binding.btnLoginFacebook.isEnabled = enable
        binding.btnLoginGuest.isEnabled = enable
    }

    /** End Social Login Functions Area */

    companion object {
        /**
         * Identifies the Google sign-in result in onActivityResult.
         */
        private const val RC_SIGN_IN_GOOGLE = 9001
    }
}
