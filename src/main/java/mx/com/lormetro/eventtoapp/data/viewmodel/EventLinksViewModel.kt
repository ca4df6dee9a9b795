/*
 * Exposes an event's links from the local ObjectBox store as observable query results and starts a
 * server fetch for them, in the same way as the files view model. The query keeps entries with the
 * given eventId and status 1, sorted by order. The fetch drives the inherited spinner and snackbar
 * and posts its Boolean result on fetchEventLinks.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.Box
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.EventLink
import mx.com.lormetro.eventtoapp.data.model.EventLink_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class EventLinksViewModel : BaseViewModel() {

    private var eventLinksLiveData: ObjectBoxLiveData<EventLink>? = null

    /**
     * Cached after the first call, so the eventId of later calls is ignored and the same LiveData
     * is returned.
     */
    fun getEventLinks(context: Context, eventId: Long): ObjectBoxLiveData<EventLink> {
        if(eventLinksLiveData == null) {
            val app: EventtoApplication = context.applicationContext as EventtoApplication
            val box: Box<EventLink> = app.boxStore.boxFor(EventLink::class.java)
            val query: Query<EventLink>? = box.query()
                .equal(EventLink_.eventId, eventId)
                .equal(EventLink_.status, 1L)
                .order(EventLink_.order)
                .build()
            eventLinksLiveData = ObjectBoxLiveData(query!!)
        }

        return this.eventLinksLiveData!!
    }

    private val _fetchEventLinks = MutableLiveData<Boolean>()
    val fetchEventLinks: LiveData<Boolean>
        get() = _fetchEventLinks

    fun fetchEventLinks(context: Context,eventId: Long) {
        uiScope.launch {
            try {
                _spinner.value = true
                // Setting value directly requires uiScope to run on the main thread. A
                // ServerCommunicationError leaves fetchEventLinks unchanged and shows its message
                // instead.
                val fetchEventLinksDeferred = NetworkOperations.fetchEventLinks(context, eventId)
                _fetchEventLinks.value = fetchEventLinksDeferred
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
