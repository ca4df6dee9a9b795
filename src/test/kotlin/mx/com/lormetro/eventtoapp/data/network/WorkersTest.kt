package mx.com.lormetro.eventtoapp.data.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import mx.com.lormetro.eventtoapp.data.model.Note
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.goOnline
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The workers as WorkManager runs them, enqueued through their own helpers. */
@RunWith(AppTestRunner::class)
class WorkersTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        startWorkManager()
    }

    private fun work(name: String): WorkInfo =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    @Test
    fun noteWorkerSavesTheNote() {
        logIn()
        NoteWorker.enqueueLoad(1, 103, "Preguntar por las herramientas")
        waitUntil { work("NotesWork").state == WorkInfo.State.SUCCEEDED }
        // The event's notes fetched again replace the one saved, rather than doubling it.
        call { NetworkOperations.fetchNotes(app, 1) }
        val note = app.getBox<Note>().all.single()
        assertEquals("Preguntar por las herramientas", note.note)
        assertEquals(103L, note.sessionId)
    }

    @Test
    fun remoteConfigLoadWorkerRetriesAfterAServerErrorAndLoadsTheRegisterForm() {
        StubBackend.post("/__fail")
        RemoteConfigLoadWorker.enqueueLoad(app)
        waitUntil { work("RemoteConfigLoadWorker").let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(0L, app.getBox<RemoteConfigField>().count())

        // WorkManager runs the retry once its 30 s backoff has passed on the wall clock.
        waitUntil(45_000) { work("RemoteConfigLoadWorker").state == WorkInfo.State.SUCCEEDED }
        assertEquals(listOf("empresa", "biografia", "region"), app.getBox<RemoteConfigField>().all.map { it.fieldName })
    }
}

/**
 * WorkManager for this test's app, as a new process starts it. Robolectric runs every test's app in
 * one JVM, where androidx.startup and WorkManager keep the instance made for the first one. Android
 * names the process after the package (Robolectric leaves it empty, which WorkManager takes for
 * another process) and reports the connected network as validated (its network constraint needs it).
 */
fun startWorkManager() {
    app.applicationInfo.processName = app.packageName
    goOnline()
    val configuration = Configuration.Builder().build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
}
