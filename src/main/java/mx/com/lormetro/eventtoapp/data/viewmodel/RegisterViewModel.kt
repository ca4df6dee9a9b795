/*
 * Exposes user registration and the terms-and-conditions link to the UI as LiveData, and reads or
 * refreshes remote configuration. registerUser and getTermsAndConditionsLink follow one pattern:
 * in a coroutine on the inherited uiScope they raise _spinner, await a NetworkOperations call,
 * publish its result, send a ServerCommunicationError message to _snackBar and lower _spinner in
 * finally. getConfigSettings queries the application's ObjectBox store for RemoteConfigField
 * entries. syncRemoteConfig fetches remote config on viewModelScope and only logs failures.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import kotlin.Pair

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

import timber.log.Timber

class RegisterViewModel : BaseViewModel() {

    private val _termsAndConditions: MutableLiveData<String> = MutableLiveData()

    private val _register: MutableLiveData<Boolean> = MutableLiveData()

    val register: LiveData<Boolean>
        get() = _register

    val termsAndConditions: LiveData<String>
        get() = _termsAndConditions

    /**
     * extraFormFields defaults to null and is passed through unchanged.
     */
    fun registerUser(
        context: Context,
        name: String,
        lastName: String,
        email: String,
        password: String,
        loginType: Int,
        socialId: String,
        socialToken: String,
        extraFormFields: List<Pair<String, String>>? = null
    ) {
        uiScope.launch {
            try {
                _spinner.value = true
                val result =
                    NetworkOperations.registerUser(
                        context,
                        name,
                        lastName,
                        email,
                        password,
                        loginType,
                        socialId,
                        socialToken,
                        extraFormFields
                    )
                // _register changes only on success, so a ServerCommunicationError leaves its
                // previous value in place.
                _register.value = result
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                // Runs on success and failure alike, so the spinner is cleared even if another
                // exception type escapes.
                _spinner.value = false
            }
        }
    }

    fun getTermsAndConditionsLink(context: Context) {
        uiScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.getTermsAndConditionsLink(context)
                _termsAndConditions.value = result
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun getConfigSettings(context: Context): ObjectBoxLiveData<RemoteConfigField> {

        // Throws ClassCastException if the application is not an EventtoApplication.
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        val box = boxStore.boxFor(RemoteConfigField::class.java)

        // Each call builds a new query over all RemoteConfigField entries and a new LiveData
        // around it.
        return ObjectBoxLiveData(box.query().build())
    }

    fun syncRemoteConfig(context: Context) {
        this.viewModelScope.launch {
            try {
                NetworkOperations.getRemoteConfig(context)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
