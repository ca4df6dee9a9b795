/*
 * Lists an event's contacts from the local ObjectBox store and refreshes them from the server.
 * getContacts and getContactsFiltered both return live queries over contacts with the given
 * eventId and status 1, ordered by the order property. fetchContacts runs the network download in
 * a coroutine and publishes its Boolean result. It shows the inherited spinner during the call and
 * reports server errors in the snack bar.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Contact
import mx.com.lormetro.eventtoapp.data.model.Contact_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class ContactsViewModel : BaseViewModel() {

    /**
     * Cached on the first getContacts call and reused afterwards, whatever eventId later calls
     * pass.
     */
    private var contactsLiveData: ObjectBoxLiveData<Contact>? = null
    private var contactsFilteredLiveData: ObjectBoxLiveData<Contact>? = null

    private val _fetchContactsData = MutableLiveData<Boolean>()
    val fetchContactsData: LiveData<Boolean>
        get() = _fetchContactsData

    fun getContacts(context: Context, eventId: Long): ObjectBoxLiveData<Contact> {
        if (contactsLiveData == null) {
            val contactsBoxStore = (context.applicationContext as EventtoApplication).boxStore.boxFor(Contact::class.java)
            val queryBuilder = contactsBoxStore.query()
                .equal(Contact_.eventId, eventId)
                .equal(Contact_.status, 1L)
                .order(Contact_.order)
                .build()

            contactsLiveData = ObjectBoxLiveData<Contact>(queryBuilder)
        }
        return contactsLiveData as ObjectBoxLiveData<Contact>
    }

    /**
     * Unlike getContacts, this builds a new query on every call and replaces
     * contactsFilteredLiveData, so observers of an earlier result keep the old filter.
     */
    fun getContactsFiltered(context: Context, eventId: Long, category: String = ""): ObjectBoxLiveData<Contact> {
        val contactsBoxStore = (context.applicationContext as EventtoApplication).boxStore.boxFor(Contact::class.java)

        val queryBuilder = contactsBoxStore.query()
            .equal(Contact_.eventId, eventId)
            .equal(Contact_.status, 1L)
            .order(Contact_.order)

        // The default empty category skips this condition and returns every contact that passes
        // the other conditions; otherwise the match ignores case, so "abc" matches "ABC".
        if (category.isNotEmpty()) {
            queryBuilder.equal(Contact_.category, category, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }

        val query = queryBuilder.build()

        contactsFilteredLiveData = ObjectBoxLiveData<Contact>(query)
        return contactsFilteredLiveData as ObjectBoxLiveData<Contact>
    }

    fun fetchContacts(context: Context, eventId: Long) {
        uiScope.launch {
            try {
                _spinner.value = true
                _fetchContactsData.value = NetworkOperations.fetchContacts(context, eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
