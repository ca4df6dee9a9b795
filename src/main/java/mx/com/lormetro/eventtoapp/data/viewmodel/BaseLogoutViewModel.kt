/*
 * Logs the user out on the server inside a main-dispatcher coroutine and publishes the result
 * through logout. It reuses the spinner and snackbar state inherited from BaseViewModel. A
 * SpecialStatusException is treated as a finished logout rather than an error.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException

open class BaseLogoutViewModel : BaseViewModel() {

    private val _logout = MutableLiveData<Boolean>()

    val logout: LiveData<Boolean>
        get() = _logout

    fun logout(context: Context)  {
        uiScope.launch {
            try {
                _spinner.value = true
                val status = NetworkOperations.logout(context)
                _logout.value = status
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } catch (e: SpecialStatusException) {
                // This exception still reports a logout, so observers proceed as if the server had
                // confirmed it.
                _logout.value = true
            } finally {
                _spinner.value = false
            }
        }
    }

}
