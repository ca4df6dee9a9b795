/*
 * Exposes one stored alert as observable data and runs two server calls for it: marking an alert
 * as read and refreshing an event's alerts. Each call sets the inherited spinner flag, posts its
 * Boolean result to its own LiveData, shows a ServerCommunicationError as a snackbar message, and
 * clears the spinner afterwards.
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
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class AlertDetailViewModel : BaseViewModel() {

    /**
     * Built lazily by getEventAlerts and then kept for the ViewModel's lifetime, so the query is
     * built only once per instance.
     */
    private var alertsLiveData: ObjectBoxLiveData<Alert>? = null
    private val _readAlert = MutableLiveData<Boolean>()
    val readAlert: LiveData<Boolean> = _readAlert
    private val _fetchAlertsData = MutableLiveData<Boolean>()
    val fetchAlertsData: LiveData<Boolean> = _fetchAlertsData

    /**
     * Only the first call builds the query. Later calls return the same instance whatever alertId
     * they pass, so the first id decides which alert is observed.
     */
    fun getEventAlerts(context: Context, alertId: Long): ObjectBoxLiveData<Alert> {
        if (null == alertsLiveData) {
            val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(
                Alert::class.java)
            val query = box.query().equal(Alert_.id,alertId).build()
            alertsLiveData = ObjectBoxLiveData(query)
        }
        return alertsLiveData!!
    }

    fun readAlert(context: Context, eventId:Long, alertId: Long){
        uiScope.launch {
            try {
                _spinner.value = true
                // The inner try catches only ServerCommunicationError. Any other exception still
                // passes through the outer finally, so the spinner is cleared either way.
                try {
                    val result = NetworkOperations.readAlert(context, eventId, alertId)
                    _readAlert.value = result
                }catch (error: ServerCommunicationError){
                    // On failure readAlert keeps its previous value, so observers get only the
                    // snackbar message and no new result.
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
