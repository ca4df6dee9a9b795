package mx.com.lormetro.eventtoapp.data.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.util.SingleLiveEvent
import mx.com.lormetro.eventtoapp.util.prefs
import timber.log.Timber

/**
 * ViewModel that picks the launch destination and reports loading progress.
 */
class LaunchViewModel(application: Application) : AndroidViewModel(application) {

    private val _launchDestination = MutableLiveData<SingleLiveEvent<LaunchDestination>>()
    val launchDestination: LiveData<SingleLiveEvent<LaunchDestination>> = _launchDestination

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    init {
        // Runs once per ViewModel instance, not once per observer.
        startLaunchFlow()
    }

    /**
     * Checks the user's log in state and fetches the remote config, then posts the appropriate
     * launch destination, plus a progress value.
     */
    private fun startLaunchFlow() {
        // viewModelScope cancels this if the ViewModel is cleared, and then no destination is
        // posted.
        viewModelScope.launch {
            val context = getApplication<Application>()
            val prefs = context.prefs()

            // Start at 0.
            _progress.postValue(0)

            // Check log in &  represent the check on the screen.
            delay(200L)
            _progress.postValue(20)
            // Prefs are read before the config fetch, so the destination reflects the state at
            // launch start.
            val loggedIn = prefs.isLoggedIn

            val currentEventId = prefs.currentEventId

            // get config
            _progress.postValue(50)

            try {
                NetworkOperations.getRemoteConfig(context)
                _progress.postValue(80)
            } catch (e: Exception) {
                Timber.e(e)
                _progress.postValue(70)
            }

            // Wait before finishing.
            delay(2000L)
            _progress.postValue(90)

            val targetDestination = when {
                // A logged-in user with event id -1 goes to the events screen; any other id goes
                // to the main screen.
                loggedIn -> when(currentEventId != -1L) {
                    true -> LaunchDestination.MAIN_ACTIVITY
                    else -> LaunchDestination.EVENTS_ACTIVITY
                }
                else -> LaunchDestination.ONBOARDING
            }

            _progress.postValue(100)
            _launchDestination.postValue(SingleLiveEvent(targetDestination))
        }
    }
}
