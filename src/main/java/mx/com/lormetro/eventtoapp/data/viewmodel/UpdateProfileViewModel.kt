package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.model.User_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException

class UpdateProfileViewModel : BaseViewModel() {

    private val _updateUser = MutableLiveData<Boolean>()
    private var userLiveData: ObjectBoxLiveData<User>? = null

    /**
     * Read-only view of the last update result; only updateUser writes it.
     */
    val updateUser: LiveData<Boolean>
        get() = _updateUser

    fun getUser(context : Context): ObjectBoxLiveData<User>{
       // The user query, ordered by id, is built on the first call, and that same LiveData is
       // returned on every later call.
       if (userLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val userQuery = boxStore.boxFor(User::class.java).query()
                    .order(User_.id)
                    .build()
            userLiveData = ObjectBoxLiveData(userQuery)
       }

       return userLiveData!!
    }

    /**
     * Not cached: each call builds a new unfiltered query over all RemoteConfigField rows.
     */
    fun getConfigSettings(context: Context) : ObjectBoxLiveData<RemoteConfigField> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        val configQuery = boxStore.boxFor(RemoteConfigField::class.java).query().build()
        return ObjectBoxLiveData(configQuery)
    }

    fun updateUser(context: Context, name: String, lastName: String, email:String,  loginType: Int,
                   socialId: String, socialToken: String, extraFormFields: List<Pair<String, String>>) {

        uiScope.launch {
            try {
                _spinner.value = true

                val r = NetworkOperations.updateUser(context, name, lastName, email, loginType,
                        socialId, socialToken, extraFormFields)
                _updateUser.value = r

            } catch (ce: ServerCommunicationError) {
                _snackBar.value = ce.message
            } catch (se: SpecialStatusException) {
                goToLogin(context)
            } finally {
                // Clearing in finally drops the spinner after success, after a handled error, or
                // when another exception propagates.
                _spinner.value = false
            }

        }
    }
}
