/*
 * Sends a password change to the server from a main-dispatcher coroutine and publishes the
 * returned status through changePassword. The spinner stays on for the whole call. A
 * ServerCommunicationError becomes snackbar text and leaves changePassword unchanged.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class ChangePasswordViewModel : BaseViewModel() {

    private val _changePassword = MutableLiveData<Boolean>()

    val changePassword: LiveData<Boolean>
        get() = _changePassword

    fun changePassword(context: Context, oldPassword: String, newPassword: String) {
        uiScope.launch {
            try {
                _spinner.value = true
                val status = NetworkOperations.changePassword(context, oldPassword, newPassword)
                _changePassword.value = status
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                // Runs whether the call succeeds or throws, so the spinner is turned off.
                _spinner.value = false
            }
        }
    }

}
