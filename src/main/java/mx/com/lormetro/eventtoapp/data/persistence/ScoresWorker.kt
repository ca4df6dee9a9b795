/*
 * A WorkManager job that refreshes the cached regional scores for one event. It reads the event id
 * from its input data, requests the scores through NetworkLibrary, and saves a successful result
 * with AppPreferences.
 */
package mx.com.lormetro.eventtoapp.data.persistence

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.data.network.NetworkError
import mx.com.lormetro.eventtoapp.data.network.NetworkLibrary
import mx.com.lormetro.eventtoapp.data.network.NetworkSuccess
import timber.log.Timber

class ScoresWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    /**
     * This is created lazily, so the preferences object is only built the first time a save is
     * needed.
     */
    private val preferences by lazy {
        AppPreferences(applicationContext)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val eventId = inputData.getLong("event_id", -1L)
            // A missing "event_id" yields the -1 default and a permanent failure with no retry.
            if (eventId == -1L) return@withContext Result.failure()
            updateRegionalScores(eventId)
            // The result does not depend on how the fetch turns out. A NetworkError that reaches
            // the listener is only logged.
            Result.success()
        } catch (e: Exception) {
            Timber.e("Error in ScoresWorker: ${e.message}")
            // Any exception thrown while starting the fetch makes WorkManager run the job again
            // later.
            Result.retry()
        }
    }

    private fun updateRegionalScores(eventId: Long) {
        NetworkLibrary.fetchRegionalScores(applicationContext, eventId)
            .addOnResultListener {
                if (it is NetworkSuccess) {
                    preferences.saveRegionalScores(it.data)
                } else if (it is NetworkError) {
                    Timber.e("Error URSW: $it")
                }
            }
    }
}
