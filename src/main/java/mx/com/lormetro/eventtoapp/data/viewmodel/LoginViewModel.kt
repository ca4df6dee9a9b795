/*
 * Runs the login screen's actions on uiScope and publishes their results through LiveData: a
 * Facebook Graph email lookup, a server login and a password-recovery request. Each action sets
 * the inherited spinner to true before it starts and back to false when it finishes.
 * ServerCommunicationError messages are sent to the snack bar. facebookDataSuccess clears the
 * published email afterwards.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import timber.log.Timber

class LoginViewModel : BaseViewModel() {
    private val _facebookEmail = MutableLiveData<String>()
    private val _accountMode = MutableLiveData<Int>()
    private val _recoverPassword = MutableLiveData<Boolean>()

    /**
     * Emits the Graph response's email. It is an empty string when the response object is null or
     * has no email field.
     */
    val facebookData: LiveData<String>
        get() = _facebookEmail

    val accountMode: LiveData<Int>
        get() = _accountMode

    val recoverPassword: LiveData<Boolean>
        get() = _recoverPassword

    fun fetchFacebookData(context: Context) {
        uiScope.launch {
            try {
                _spinner.value = true
                val accessToken = AccessToken.getCurrentAccessToken()
                // executeAsync returns before the response arrives, so the spinner is turned off
                // inside this callback rather than at the end of the coroutine.
                val request = GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
                    val email = if (jsonObject != null)
                        jsonObject.optString("email")
                    else
                        null
                    _facebookEmail.value = email ?: ""
                    _spinner.value = false
                }
                val params = Bundle()
                params.putString("fields", "email")
                request.parameters = params
                request.executeAsync()

            } catch (ex: IllegalStateException) {
                Timber.e(ex)
                LoginManager.getInstance().logOut()
                _spinner.value = false
                _snackBar.value = context.getString(R.string.error_facebook_login_failed)
            }
        }
    }

    fun attemptServerLogin(
        context: Context,
        loginType: Int,
        email: String = "",
        password: String = "",
        socialId: String = "",
        socialToken: String = ""
    ) {
        uiScope.launch {
            try {
                _spinner.value = true
                // The inner catch handles only ServerCommunicationError; other exceptions escape,
                // but the outer finally still clears the spinner.
                try {
                    _accountMode.value = NetworkOperations.login(context, loginType, email, password, socialId, socialToken)
                } catch (ex: ServerCommunicationError) {
                    _snackBar.value = ex.message
                }
            } finally {
                _spinner.value = false
            }
        }
    }

    fun recoverPassword(context: Context, email: String) {
        uiScope.launch {
            try {
                _spinner.value = true
                try {
                    // Nothing is posted when the call throws, so observers see only the result of
                    // a successful call.
                    _recoverPassword.value = NetworkOperations.recoverPassword(context, email)
                } catch (ex: ServerCommunicationError) {
                    _snackBar.value = ex.message
                }
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Posts null, which observers receive as a new value and must ignore.
     */
    fun facebookDataSuccess() {
        _facebookEmail.value = null
    }
}
