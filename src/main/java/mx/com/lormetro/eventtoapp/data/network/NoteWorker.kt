/*
 * Saves a session note to the server in the background once the device is online. enqueueLoad
 * packs the event id, session id, note text and note id into the work input and appends the
 * request to one shared queue. doWork later reads the same keys back, rejects requests missing
 * either id, and calls NetworkOperations.addSessionNote on the worker's own single thread.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import timber.log.Timber
import java.util.concurrent.Executors

class NoteWorker (appContext: Context, params: WorkerParameters)
    : CoroutineWorker(appContext, params) {
    /**
     * Each worker instance builds its own named single-thread executor. Because coroutineContext
     * reads it during construction, the executor is created as soon as the worker is.
     */
    private val syncSingleThreadContext by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "SaveNoteData") }
            .asCoroutineDispatcher()
    }

    override val coroutineContext: CoroutineDispatcher = syncSingleThreadContext

    override suspend fun doWork(): Result {
        try {
            val eventId = inputData.getLong("event_id", 0L)
            val sessionId = inputData.getLong("session_id", 0L)
            val noteId = inputData.getLong(NOTE_ID, 0L)
            val noteValue = inputData.getString(NOTE_VALUE) ?: ""

            // Zero is the default for an absent key, so a request built without both ids fails at
            // once instead of reaching the server.
            if (eventId == 0L || sessionId == 0L) {
                return Result.failure()
            }

            NetworkOperations.addSessionNote(
                applicationContext, eventId, sessionId, noteValue, noteId
            )
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        } finally {
            // This runs after success, after failure and after the early return alike, shutting
            // down this instance's executor once its single run is over.
            syncSingleThreadContext.close()
        }
    }
    companion object {
        private const val NOTE_ID = "note_id"
        private const val NOTE_VALUE = "note_value"
        private const val TAG = "NotesWork"
        fun enqueueLoad(eventId: Long, sessionId: Long, note: String, idNote: Long = 0) {
            val work = OneTimeWorkRequestBuilder<NoteWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(createInputData(eventId, sessionId, note, idNote))
                .build()

            // Appended under one fixed tag, so an earlier pending save still runs, before this one.
            WorkManager.getInstance().enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                work
            )

        }

        /**
         * The keys written here must match the ones doWork reads. The event and session keys are
         * repeated as literals on both sides.
         */
        private fun createInputData(
            eventId: Long,
            sessionId: Long,
            note: String,
            idNote: Long = 0
        ): Data {
            val builder = Data.Builder()
            builder.putLong("event_id", eventId)
            builder.putLong("session_id", sessionId)
            builder.putString(NOTE_VALUE, note)
            builder.putLong(NOTE_ID, idNote)

            return builder.build()
        }

    }
}
