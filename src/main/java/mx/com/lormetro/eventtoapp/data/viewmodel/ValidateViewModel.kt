/*
 * Drives an email-validation screen. Two network actions run on uiScope, and each one raises the
 * spinner flag, publishes the call's Boolean result to its own LiveData, and turns a
 * ServerCommunicationError message into a snackbar value. The spinner is cleared in finally. A
 * third method lazily builds one ObjectBox live query over the stored UnverifiedEmail rows,
 * ordered by id, and returns that same instance on later calls.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.UnverifiedEmail
import mx.com.lormetro.eventtoapp.data.model.UnverifiedEmail_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class ValidateViewModel : BaseLogoutViewModel() {
    /**
     * Stays null until the first getUnverifiedEmails call, then holds the query-backed LiveData so
     * every observer shares it.
     */
    private var unverifiedEmailLiveData: ObjectBoxLiveData<UnverifiedEmail>? = null
    private val _resendMail = MutableLiveData<Boolean>()
    val resendMail: LiveData<Boolean>
        get() = _resendMail
    private val _refreshStatus = MutableLiveData<Boolean>()
    val refreshStatus: LiveData<Boolean>
        get() = _refreshStatus

    fun resendEmail(context: Context) {
        uiScope.launch {
            try {
                // Set before the request so the spinner shows while it runs; finally clears it on
                // both success and error.
                _spinner.value = true
                _resendMail.value = NetworkOperations.resendVerificationEmail(context)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun refreshValidation(context: Context) {
        uiScope.launch {
            try {
                _spinner.value = true
                // Publishes fetchUser's result; on error refreshStatus keeps its previous value.
                _refreshStatus.value = NetworkOperations.fetchUser(context)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun getUnverifiedEmails(context: Context): ObjectBoxLiveData<UnverifiedEmail> {
        if (unverifiedEmailLiveData == null) {
            // The cast throws ClassCastException unless the application context is an
            // EventtoApplication.
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(UnverifiedEmail::class.java)
            val query = box.query().order(UnverifiedEmail_.id).build()
            unverifiedEmailLiveData = ObjectBoxLiveData(query)
        }

        // Non-null here because the branch above assigns it on the first call.
        return unverifiedEmailLiveData!!
    }
}
