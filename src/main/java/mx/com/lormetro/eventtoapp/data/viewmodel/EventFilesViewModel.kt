/*
 * Exposes an event's files from the local ObjectBox store as observable query results and starts a
 * server fetch for them. Both read methods select entries with the given eventId and status 1,
 * sorted by order. The fetch reports progress and errors through the inherited spinner and
 * snackbar LiveData and publishes its Boolean outcome on fetchEventFiles.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.Box
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.EventFile
import mx.com.lormetro.eventtoapp.data.model.EventFile_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class EventFilesViewModel : BaseViewModel() {

    private var eventFilesFilteredLiveData: ObjectBoxLiveData<EventFile>? = null
    private var eventFilesLiveData: ObjectBoxLiveData<EventFile>? = null

    /**
     * Builds the query only on the first call and caches it, so later calls get the same LiveData
     * whatever eventId they pass. That LiveData emits fresh results whenever the matching box
     * contents change while it is observed.
     */
    fun getEventFiles(context: Context, eventId: Long): ObjectBoxLiveData<EventFile> {
        if(eventFilesLiveData == null) {
            val app: EventtoApplication = context.applicationContext as EventtoApplication
            val box: Box<EventFile> = app.boxStore.boxFor(EventFile::class.java)
            val query: Query<EventFile>? = box.query()
                .equal(EventFile_.eventId, eventId)
                .equal(EventFile_.status, 1L)
                .order(EventFile_.order)
                .build()
            eventFilesLiveData = ObjectBoxLiveData(query!!)
        }

        return this.eventFilesLiveData!!
    }

    /**
     * Builds a new query on every call and replaces the stored one. The default empty category
     * skips the category condition; otherwise matching ignores case, so "Slides" also selects
     * "slides".
     */
    fun getFilesFiltered(context: Context, eventId: Long, category: String = ""): ObjectBoxLiveData<EventFile> {
        val app: EventtoApplication = context.applicationContext as EventtoApplication
        val box: Box<EventFile> = app.boxStore.boxFor(EventFile::class.java)
        val queryBuilder: QueryBuilder<EventFile>? = box.query()
            .equal(EventFile_.eventId, eventId)
            .equal(EventFile_.status, 1L)
            .order(EventFile_.order)
        if(category.isNotEmpty()) {
            queryBuilder?.equal(
                EventFile_.category, category,
                QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }

        val query: Query<EventFile>? = queryBuilder?.build()
        this.eventFilesFilteredLiveData = ObjectBoxLiveData(query!!)

        return this.eventFilesFilteredLiveData!!
    }

    private val _fetchEventFiles = MutableLiveData<Boolean>()
    val fetchEventFiles: LiveData<Boolean>
        get() = _fetchEventFiles

    fun fetchEventFiles(context: Context,eventId: Long) {
        uiScope.launch {
            try {
                // The spinner is cleared in finally, so it goes off after success, after a
                // ServerCommunicationError or after any other exception.
                _spinner.value = true
                val fetchEventFilesDeferred = NetworkOperations.fetchEventFiles(context, eventId)
                _fetchEventFiles.value = fetchEventFilesDeferred
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
