/*
 * Runs ScoresWorker through a freshly started WorkManager after a stub login, with event id 1 as
 * input. It checks that four regional scores, in the stub's order, are saved to AppPreferences and
 * that the work finishes as SUCCEEDED.
 */
package mx.com.lormetro.eventtoapp.data.persistence

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import mx.com.lormetro.eventtoapp.data.network.startWorkManager
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ScoresWorkerTest {

    @Test
    fun scoresWorkerStoresTheRegionalScores() {
        StubBackend.reset()
        startWorkManager()
        logIn()
        val request = OneTimeWorkRequestBuilder<ScoresWorker>().setInputData(workDataOf("event_id" to 1L)).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // The worker runs on WorkManager's executor, so the test polls the preferences until
        // scores appear and only then checks the work state.
        waitUntil { AppPreferences(app).getRegionalScores() != null }
        assertEquals(listOf("Equipo Norte", "Equipo Centro", "Equipo Sur", "Equipo Bajío"),
            AppPreferences(app).getRegionalScores()!!.map { it.name })
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
    }
}
