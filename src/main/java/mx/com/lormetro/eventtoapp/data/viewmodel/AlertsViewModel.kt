/*
 * Backs a screen listing an event's alerts. It observes the stored alerts and the event itself
 * through cached ObjectBox live queries, and runs server calls to subscribe to the event's
 * notifications and to refresh its alerts. Both server calls follow the same pattern: set the
 * inherited spinner flag, publish the Boolean result, show a ServerCommunicationError as a
 * snackbar message, and clear the spinner in finally. The live queries follow whatever the boxes
 * hold, so rows written by other code show up in them.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Alert
import mx.com.lormetro.eventtoapp.data.model.Alert_
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class AlertsViewModel : BaseViewModel() {

    /**
     * Cached query of all alerts whose eventId matches the id first given to getEventAlerts.
     */
    private var alertsLiveData: ObjectBoxLiveData<Alert>? = null
    /**
     * Holds the live query for the Event row with the requested id, set on the first getEventById
     * call and reused afterwards.
     */
    private var notificationsEnabled: ObjectBoxLiveData<Event>? = null
    private val _subscribe = MutableLiveData<Boolean>()
    val subscribe: LiveData<Boolean> = _subscribe
    private val _fetchAlertsData = MutableLiveData<Boolean>()
    val fetchAlertsData: LiveData<Boolean> = _fetchAlertsData

    /**
     * Only the first call builds the query. For example, calling with 5 and then with 7 keeps
     * observing event 5's alerts.
     */
    fun getEventAlerts(context: Context, eventId:Long): ObjectBoxLiveData<Alert> {
        if (null == alertsLiveData) {
            val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(
                Alert::class.java)
            val query = box.query().equal(Alert_.eventId,eventId).build()
            alertsLiveData = ObjectBoxLiveData(query)
        }
        return alertsLiveData!!
    }

    fun getEventById(context: Context, eventId:Long): ObjectBoxLiveData<Event> {
        if (null == notificationsEnabled) {
            val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
            val query = box.query().equal(Event_.id,eventId).build()
            notificationsEnabled = ObjectBoxLiveData(query)
        }
        return notificationsEnabled!!
    }

    /**
     * isChecked and the event are passed to NetworkOperations unchanged. The Boolean it returns
     * goes to subscribe without being interpreted here.
     */
    fun subscribeToNotification(context: Context, isChecked: Boolean, event: Event){
        uiScope.launch {
            try {
                _spinner.value = true
                try {
                    val result = NetworkOperations.subscribeToNotification(context, isChecked, event)
                    _subscribe.value = result
                }catch (error: ServerCommunicationError){
                    // After a failure subscribe keeps its previous value, so only the snackbar
                    // reports it.
                    _snackBar.value = error.message
                }
            }finally {
                _spinner.value = false
            }
        }
    }

    fun fetchAlerts(context: Context, eventId:Long){
        uiScope.launch {
            try {
                _spinner.value = true
                // Only ServerCommunicationError is caught here. Other exceptions propagate after
                // the outer finally clears the spinner.
                try {
                    val result = NetworkOperations.fetchAlerts(context, eventId)
                    _fetchAlertsData.value = result
                }catch (error: ServerCommunicationError){
                    _snackBar.value = error.message
                }
            }finally {
                _spinner.value = false
            }
        }
    }

}
