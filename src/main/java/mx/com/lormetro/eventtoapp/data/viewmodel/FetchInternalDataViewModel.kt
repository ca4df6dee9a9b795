/*
 * Loads event data from the server through NetworkOperations, starting one coroutine per request
 * and reporting progress and outcome through observable state. Every request raises the shared
 * spinner flag, awaits the network call and lowers the flag in finally, whether the call returns
 * or throws. A ServerCommunicationError becomes a snackbar message. Sessions, speakers, itinerary
 * and tickets publish a Boolean result, and the other calls discard theirs.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException

/**
 * Open so that subclass view models inherit these fetch methods, along with the spinner, snackbar
 * and login navigation they use from the base class.
 */
open class FetchInternalDataViewModel: BaseLogoutViewModel() {
    /**
     * Read-only view of the Boolean from NetworkOperations.fetchSessions. It stays unset until a
     * fetch returns, and a failed fetch leaves the previous value unchanged.
     */
    val fetchSessionData: LiveData<Boolean>
        get() = _fetchSessionData
    val fetchSpeakersData: LiveData<Boolean>
        get() = _fetchSpeakersData
    val fetchItineraryData: LiveData<Boolean>
        get() = _fetchItineraryData
    val fetchTicketsData:LiveData<Boolean>
        get() = _fetchTicketsData
    /**
     * The getters above read these fields only when accessed, so declaring the fields after them
     * is harmless.
     */
    private val _fetchSessionData = MutableLiveData<Boolean>()
    private val _fetchSpeakersData = MutableLiveData<Boolean>()
    private val _fetchItineraryData = MutableLiveData<Boolean>()
    private val _fetchTicketsData = MutableLiveData<Boolean>()

    fun fetchSessions(context: Context, eventId:Long){
        uiScope.launch {
            try {
                // Set inside the try so the finally always resets it. All methods share this flag,
                // so it turns false as soon as any one of several overlapping requests ends.
                _spinner.value = true
                val allOk = NetworkOperations.fetchSessions(context,eventId)
                _fetchSessionData.value = allOk
            } catch (e:ServerCommunicationError){
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchSpeakers(context: Context,eventId:Long){
        uiScope.launch {
            try {
                _spinner.value = true
                val data = NetworkOperations.fetchSpeakers(context,eventId)
                _fetchSpeakersData.value = data
            } catch (e:ServerCommunicationError){
                _snackBar.value = e.message
            } catch (e:SpecialStatusException){
                // Only this fetch catches SpecialStatusException, and it sends the user to login
                // instead of posting a message.
                goToLogin(context)
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchItinerary(context: Context, eventId: Long){
        uiScope.launch {
            try {
                _spinner.value = true
                val data = NetworkOperations.fetchItinerary(context,eventId)
                _fetchItineraryData.value = data
            } catch (e:ServerCommunicationError){
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchTickets(context: Context, eventId: Long){
        uiScope.launch {
            try {
                _spinner.value = true
                val data = NetworkOperations.fetchTickets(context, eventId)
                _fetchTicketsData.value = data
            } catch (e:ServerCommunicationError){
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchSessionComments(context: Context,eventId: Long,sessionId:Long){
        uiScope.launch {
            try {
                _spinner.value = true
                // The result is not exposed, so observers see only the spinner and any error
                // message.
                NetworkOperations.fetchSessionComments(context,eventId,sessionId)
            } catch (e:ServerCommunicationError){
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchNotes(context: Context,eventId: Long){
        uiScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchNotes(context,eventId)
            } catch (e:ServerCommunicationError){
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchPlacesOfInterest(context: Context,eventId: Long){
        // Runs in viewModelScope instead of uiScope, so the request is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchPlaces(context,eventId)
            } catch (se:ServerCommunicationError){
                _snackBar.value = se.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchSurveysByEventId(context: Context,eventId: Long){
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchSurveys(context,eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
