/*
 * Holds a regional leaderboard for one event as LiveData. Each fetch sorts positions by descending
 * score and publishes the whole list plus its first three, setting loading and error state around
 * the request. Cached scores from preferences can fill the same two lists without a network call,
 * taken in their stored order. A coroutine loop in viewModelScope repeats the fetch every 15
 * seconds until it is stopped or the ViewModel is cleared. Two string helpers format player names
 * for display.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.model.Position
import mx.com.lormetro.eventtoapp.data.network.NetworkError
import mx.com.lormetro.eventtoapp.data.network.NetworkLibrary
import mx.com.lormetro.eventtoapp.data.network.NetworkSuccess
import mx.com.lormetro.eventtoapp.data.persistence.AppPreferences
import timber.log.Timber

class RegionalScoresViewModel(
    private val appPreferences: AppPreferences
) : ViewModel() {

    private val _regionalScores = MutableLiveData<List<Position>>()
    val regionalScores: LiveData<List<Position>> = _regionalScores

    private val _topThree = MutableLiveData<List<Position>>()
    val topThree: LiveData<List<Position>> = _topThree

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Only one loop runs at a time, because startPeriodicUpdates cancels this job before replacing
     * it.
     */
    private var periodicJob: Job? = null

    fun loadRegionalScores(context: Context, eventId: Long) {
        _isLoading.value = true
        _error.value = null

        NetworkLibrary.fetchRegionalScores(context, eventId).addOnResultListener { result ->
            _isLoading.value = false
            when (result) {
                is NetworkSuccess -> {
                    val fetchedScores = result.data
                    // An empty successful list leaves the previous scores and top three on screen
                    // and only sets an error.
                    if (fetchedScores.isNotEmpty()) {
                        // For example, scores 40, 90, 75 become 90, 75, 40. With fewer than three
                        // entries, take returns all of them.
                        val sorted = fetchedScores.sortedByDescending { it.score }
                        _regionalScores.value = sorted
                        _topThree.value = sorted.take(3)
                        _error.value = null
                        Timber.e("ViewModel: Datos cargados: ${fetchedScores.size} registros")
                    } else {
                        _error.value = "No hay datos disponibles $fetchedScores"
                        Timber.e("ViewModel: Lista vacía recibida")
                    }
                }
                is NetworkError -> {
                    _error.value = result.error.message ?: "Error desconocido"
                    Timber.e("ViewModel: Error: ${_error.value}")
                }
            }
        }
    }

    /**
     * A null cache leaves both lists at their current values, and loading and error state are not
     * touched.
     */
    fun loadCachedRegionalScores() {
        val cachedScores = appPreferences.getRegionalScores()
        cachedScores?.let {
            _regionalScores.value = it
            _topThree.value = it.take(3)
        }
    }

    fun startPeriodicUpdates(context: Context, eventId: Long) {
        stopPeriodicUpdates() // Asegurarse de cancelar uno previo
        periodicJob = viewModelScope.launch {
            // loadRegionalScores is not suspending, so the loop waits only on the delay, not on
            // the response.
            while (isActive) {
                loadRegionalScores(context, eventId)
                delay(15_000) // cada 15 segundos
            }
        }
    }

    fun stopPeriodicUpdates() {
        // periodicJob is not cleared here, and calling this before any start does nothing.
        periodicJob?.cancel()
    }

    /**
     * "Ana María López" gives "AM" and "Ana" gives "AN". Split always returns at least one part,
     * so an empty name reaches the second branch and gives "".
     */
    fun getInitials(fullName: String): String {
        val parts = fullName.split(" ")
        return when {
            parts.size >= 2 -> parts[0].take(1) + parts[1].take(1)
            parts.isNotEmpty() -> parts[0].take(2)
            else -> ""
        }.uppercase()
    }

    /**
     * Only the first two words are kept, so "Ana María López" becomes "Ana\nMaría". A single word
     * returns the untrimmed input.
     */
    fun getNameWithLineBreak(fullName: String): String {
        val parts = fullName.trim().split(" ")
        return when {
            parts.size >= 2 -> "${parts[0]}\n${parts[1]}"
            else -> fullName
        }
    }
}
