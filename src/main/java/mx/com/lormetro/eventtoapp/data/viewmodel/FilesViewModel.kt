/*
 * Downloads a file by URL through NetworkOperations and publishes the resulting File on
 * retrieveFile, showing the inherited spinner while the request runs.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class FilesViewModel : BaseViewModel() {

    private val _retrieveFile = MutableLiveData<File>()
    val retrieveFile: LiveData<File>
        get() = _retrieveFile

    fun retrieveFile(context: Context, fileUrl: String) {
        uiScope.launch {
            try {
                _spinner.value = true
                val retrieveFileDeferred = NetworkOperations.fetchFile(context, fileUrl)
                _retrieveFile.value = retrieveFileDeferred
            } catch (e: ServerCommunicationError) {
                // On a ServerCommunicationError, retrieveFile keeps its previous value and only
                // the message reaches the snackbar.
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
