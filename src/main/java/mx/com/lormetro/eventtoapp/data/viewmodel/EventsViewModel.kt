/*
 * Connects event screens to the server and the local ObjectBox store. Network calls run in
 * coroutines that raise the inherited spinner while they run and report a
 * ServerCommunicationError's message through the inherited snackbar; for events and categories, a
 * SpecialStatusException sends the user to login. Results arrive as Booleans in the three LiveData
 * properties. The read methods return ObjectBox live queries, so observers are updated when the
 * store changes. Most of those queries are cached in nullable fields.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.objectbox.Box
import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.EventImage
import mx.com.lormetro.eventtoapp.data.model.EventImage_
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException

import timber.log.Timber

class EventsViewModel : BaseLogoutViewModel() {

    /**
     * Each of these three holds the Boolean returned by its matching NetworkOperations call. One
     * is set only when that call returns without throwing, so a failed call leaves the previous
     * value in place.
     */
    private val _fetchEvents = MutableLiveData<Boolean>()
    private val _refreshStatus = MutableLiveData<Boolean>()
    private val _fetchCategoriesData = MutableLiveData<Boolean>()

    /**
     * Each live query is built on the first call to its getter and returned unchanged after that.
     * The eventId passed on that first call therefore fixes the query for the rest of this
     * ViewModel's life; later calls with another id get the same query.
     */
    private var eventDetailLiveData: ObjectBoxLiveData<Event>? = null
    private var eventsLiveData: ObjectBoxLiveData<Event>? = null
    private var eventImagesLiveData: ObjectBoxLiveData<EventImage>? = null
    private var eventSocialLiveData: ObjectBoxLiveData<EventSocialNetwork>? = null

    val fetchEvents: LiveData<Boolean>
        get() = _fetchEvents

    val refreshStatus: LiveData<Boolean>
        get() = _refreshStatus

    val fetchCategoriesData: LiveData<Boolean>
        get() = _fetchCategoriesData

    /**
     * The spinner is set before the request, and the finally block clears it whether the request
     * succeeds, fails with a handled error or redirects to login.
     */
    fun fetchEvents(context: Context) {
        uiScope.launch {
            try {
                _spinner.value = true
                _fetchEvents.value = NetworkOperations.fetchEvents(context)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } catch (e: SpecialStatusException) {
                // A SpecialStatusException leaves fetchEvents unset and hands navigation to the
                // inherited goToLogin.
                goToLogin(context)
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Get events from the local database (objectbox)
     * @param context Context used to reach the application
     * @return A live data object with the events
     */
    fun getEvents(context: Context): ObjectBoxLiveData<Event> {
        // The application context must be an EventtoApplication, otherwise the cast throws. The
        // query keeps only events whose status equals 1 and sorts them by their order field.
        if (eventsLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val query = boxStore.boxFor(Event::class.java).query()
                .equal(Event_.status, 1L)
                .order(Event_.order).build()
            eventsLiveData = ObjectBoxLiveData(query)
        }
        return eventsLiveData!!
    }

    fun getEventById(context: Context, eventId: Long): ObjectBoxLiveData<Event> {
        if(eventDetailLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val query = boxStore.boxFor(Event::class.java).query()
                .equal(Event_.id, eventId).build()
            eventDetailLiveData = ObjectBoxLiveData(query)
        }
        return eventDetailLiveData!!
    }

    fun getEventImages(context: Context, eventId: Long): ObjectBoxLiveData<EventImage> {
        if (eventImagesLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val query = boxStore.boxFor(EventImage::class.java).query()
                .equal(EventImage_.eventId, eventId).build()
            eventImagesLiveData = ObjectBoxLiveData(query)
        }
        return eventImagesLiveData!!
    }

    fun getEventSocialNetworks(context: Context, eventId: Long): ObjectBoxLiveData<EventSocialNetwork> {
        if (eventSocialLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val query = boxStore.boxFor(EventSocialNetwork::class.java).query()
                .equal(EventSocialNetwork_.eventId, eventId).build()
            eventSocialLiveData = ObjectBoxLiveData(query)
        }
        return eventSocialLiveData!!
    }

    /**
     * Stores the Boolean from NetworkOperations.fetchUser in refreshStatus. Here only
     * ServerCommunicationError is caught and shown in the snackbar.
     */
    fun refreshValidation(context: Context) {
        uiScope.launch {
            try {
                _spinner.value = true
                _refreshStatus.value = NetworkOperations.fetchUser(context)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Follows the same spinner, snackbar and login handling as fetchEvents, passing the eventId on
     * to NetworkOperations.fetchCategories.
     */
    fun fetchCategories(context: Context, eventId: Long) {
        uiScope.launch {
            try {
                _spinner.value = true
                _fetchCategoriesData.value = NetworkOperations.fetchCategories(context, eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } catch (e: SpecialStatusException) {
                goToLogin(context)
            } finally {
                _spinner.value = false
            }
        }
    }

    fun setFirstTime(context: Context, eventId: Long) {
        uiScope.launch {
            try {
                // Any value this call returns is discarded, and it does not raise the spinner
                // first.
                NetworkOperations.setFirstTime(context, eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Get remote config settings
     * @param remoteConfigBox Box with the remote config settings
     * @return A live data object with the remote config settings
     */
    fun getRemoteConfigSettings(remoteConfigBox: Box<RemoteConfigField>): ObjectBoxLiveData<RemoteConfigField> {
        // A new, unfiltered live query over every RemoteConfigField in the given box is created on
        // each call. Unlike the event getters, nothing is cached.
        return ObjectBoxLiveData(remoteConfigBox.query().build())
    }

    /**
     * Sync remote config with backend
     * @param context Context used for the request
     */
    fun syncRemoteConfig(context: Context) {
        // The sync runs in viewModelScope rather than uiScope. Any Exception is only logged
        // through Timber, so failures change neither the spinner nor the snackbar.
        viewModelScope.launch {
            try {
                NetworkOperations.getRemoteConfig(context)
            }catch (e: Exception){
                Timber.e(e)
            }
        }
    }
}
