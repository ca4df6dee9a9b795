/*
 * Exposes observable ObjectBox queries for the navigation drawer: all users, one event by id, and
 * that event's images, each built once per view model and then reused. Each getter reads the box
 * store from the application context, so the context passed in must belong to an
 * EventtoApplication. fetchNavigationViewConfig starts a network request in viewModelScope and
 * returns at once, handing nothing back to the caller.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.EventImage
import mx.com.lormetro.eventtoapp.data.model.EventImage_
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations

class NavDrawerViewModel: BaseLogoutViewModel() {

    /**
     * Each cache stays null until its getter first runs, and later calls return the same LiveData,
     * so an eventId passed on a later call is ignored: after getEvent(ctx, 5), a call to
     * getEvent(ctx, 9) still observes event 5.
     */
    private var userLiveData: ObjectBoxLiveData<User>? = null
    private var eventLiveData: ObjectBoxLiveData<Event>? = null
    private var eventImageLiveData: ObjectBoxLiveData<EventImage>? = null


    fun getUser(context: Context): ObjectBoxLiveData<User> {
        if(userLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val userBox = boxStore.boxFor(User::class.java)
            // The query has no condition, so observers receive every stored User.
            val queryEventParticipating = userBox.query().build()
            userLiveData = ObjectBoxLiveData(queryEventParticipating)
        }
        return userLiveData!!
    }

    fun getEvent(context: Context, eventId: Long): ObjectBoxLiveData<Event> {
        if(eventLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val eventBox = boxStore.boxFor(Event::class.java)
            val queryEventParticipating = eventBox.query()
                    .equal(Event_.id, eventId)
                    .build()

            eventLiveData = ObjectBoxLiveData(queryEventParticipating)
        }
        return eventLiveData!!
    }
    fun getEventImages(context: Context, eventId: Long): ObjectBoxLiveData<EventImage> {
        if(eventImageLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val eventImagesBox = boxStore.boxFor(EventImage::class.java)
            val queryEventImages= eventImagesBox.query()
                    .equal(EventImage_.eventId, eventId)
                    .build()

            eventImageLiveData = ObjectBoxLiveData(queryEventImages)
        }
        return eventImageLiveData!!
    }

    fun fetchNavigationViewConfig(context: Context, eventId: Long) {
        // Tied to viewModelScope, so the request is cancelled once the view model is cleared.
        viewModelScope.launch {
            NetworkOperations.fetchNavigationViewConfig(context, eventId)
        }
    }
}
