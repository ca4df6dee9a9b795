/*
 * Holds the state that the app's view models share: a main-dispatcher scope bound to a job that is
 * cancelled in onCleared, snackbar text and a spinner flag that subclasses write, and an event
 * that sends the screen to login. goToLogin clears stored data off the main thread before it emits
 * that event.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.util.SingleLiveEvent
import mx.com.lormetro.eventtoapp.util.removeData

open class BaseViewModel : ViewModel() {

    private val viewModelJob = Job()
    protected val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    protected val _snackBar = MutableLiveData<String>()
    protected val _spinner = MutableLiveData<Boolean>()
    private val _navigateToLoginAction = MutableLiveData<SingleLiveEvent<Unit>>()
    val navigateToLoginAction: LiveData<SingleLiveEvent<Unit>>
        get() = _navigateToLoginAction

    val snackbar : LiveData<String> get() = _snackBar
    val spinner : LiveData<Boolean> get() = _spinner

    fun onSnackbarShown() {
        // Clearing the text to null after it is shown keeps an observer that attaches again from
        // repeating the old message.
        _snackBar.value = null
    }

    fun goToLogin(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                context.removeData()
            }
            // Set only after removeData finishes on the IO dispatcher, so login navigation follows
            // the clearing of stored data.
            _navigateToLoginAction.value = SingleLiveEvent(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling this job stops coroutines launched in uiScope, which viewModelScope does not
        // cover.
        viewModelJob.cancel()
    }

}
