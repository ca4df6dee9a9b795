/*
 * Fetches remote configuration in the background when a network connection is available.
 * enqueueLoad keeps a single request under a fixed name, and doWork runs the fetch on the IO
 * dispatcher.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigLoadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                NetworkOperations.getRemoteConfig(applicationContext)
                Result.success()
            } catch (e: ServerCommunicationError) {
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "RemoteConfigLoadWorker"

        internal fun enqueueLoad(context: Context) {
            val workManager = WorkManager.getInstance(context)

            val request =
                OneTimeWorkRequestBuilder<RemoteConfigLoadWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()

            workManager.enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
