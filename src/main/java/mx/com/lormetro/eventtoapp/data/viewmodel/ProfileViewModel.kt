/*
 * Backs a profile screen: it keeps one cached ObjectBox query over all stored User rows and runs
 * account network calls through NetworkOperations. sendInformation, deleteAccountSendingInfo and
 * fetchUser share one pattern: show the spinner, publish the Boolean result to their LiveData,
 * send a ServerCommunicationError message to the snackbar, route a SpecialStatusException to
 * goToLogin, then hide the spinner. syncRemoteConfig runs apart from them, with no spinner, and
 * only logs failures.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.model.User_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException

import timber.log.Timber

class ProfileViewModel : BaseViewModel() {

    /**
     * Built lazily by the first getUser call and then reused, so every observer shares one query.
     */
    private var userLiveData : ObjectBoxLiveData<User>? = null


    //region LiveData Storage

    private val _sendInformation = MutableLiveData<Boolean>()
    val sendInformation : LiveData<Boolean>
        get() = _sendInformation

    private val _deleteAccount = MutableLiveData<Boolean>()
    val deleteAccount : LiveData<Boolean>
        get() = _deleteAccount

    private val _fetchUser = MutableLiveData<Boolean>()
    val fecthUser : LiveData<Boolean>
        get() = _fetchUser


    //endregion

    fun getUser(context: Context) : ObjectBoxLiveData<User> {

        // Only the first call builds the query, so the context passed to later calls is unused.
        if (userLiveData == null) {
            // The cast throws ClassCastException if the application object is not an
            // EventtoApplication.
            val boxStore: BoxStore = (context.applicationContext as EventtoApplication).boxStore
            // The query has no filter, so it emits every stored User, ordered by ascending id.
            val query = boxStore.boxFor(User::class.java).query().order(User_.id).build()
            userLiveData = ObjectBoxLiveData(query)
        }

        // Never null here, because the block above assigns it whenever it was null.
        return userLiveData!!
    }


    //region Network Methods

    fun sendInformation(context: Context, email: String) {

        uiScope.launch {
            _spinner.value = true

            try {
                val response = NetworkOperations.sendInformation(context, email)
                _sendInformation.value = response
            } catch (exception: ServerCommunicationError) {
                _snackBar.value = exception.message
            } catch (exception: SpecialStatusException) {
                // No result is published on this path, so observers of sendInformation keep its
                // previous value.
                goToLogin(context)
            } finally {
                // This runs on success, on either handled error, and when any other exception
                // propagates.
                _spinner.value = false
            }
        }

    }

    /**
     * A null email is passed to NetworkOperations unchanged.
     */
    fun deleteAccountSendingInfo(context: Context, email: String? = null) {

        uiScope.launch {
            _spinner.value = true

            try {
                val response = NetworkOperations.deleteAccountSendingInfo(context, email)
                _deleteAccount.value = response
            } catch (exception: ServerCommunicationError) {
                _snackBar.value = exception.message
            } catch (exception: SpecialStatusException) {
                goToLogin(context)
            } finally {
                _spinner.value = false
            }
        }

    }

    fun fetchUser(context: Context) {

        uiScope.launch {
            _spinner.value = true

            try {

                val response = NetworkOperations.fetchUser(context)
                _fetchUser.value = response

            } catch (exception: ServerCommunicationError) {
                _snackBar.value = exception.message
            } catch (exception: SpecialStatusException) {
                goToLogin(context)
            } finally {
                _spinner.value = false
            }

        }

    }

    /**
     * Fetch the remote configuration
     *
     */
    fun syncRemoteConfig(context: Context) {
        // Every Exception is caught and logged, so a failed sync never reaches the spinner or the
        // snackbar.
        viewModelScope.launch {
            try {
                NetworkOperations.getRemoteConfig(context)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    //endregion

}
