/*
 * Checks where LaunchViewModel sends the user at start: onboarding with no session, the events
 * list once logged in, and the main screen once an event id is saved. Each check builds a new
 * model and consumes its one-shot destination.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.prefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class LaunchViewModelTest {

    @Before
    fun resetBackend() = StubBackend.reset()

    private fun destination(): LaunchDestination? {
        val model = LaunchViewModel(app)
        waitUntil { model.launchDestination.value != null }
        return model.launchDestination.value!!.consume()
    }

    @Test
    fun destinationFollowsTheSessionAndTheSavedEvent() {
        assertEquals(LaunchDestination.ONBOARDING, destination())
        logIn()
        assertEquals(LaunchDestination.EVENTS_ACTIVITY, destination())
        app.prefs().currentEventId = 1
        assertEquals(LaunchDestination.MAIN_ACTIVITY, destination())
    }

    @Test
    fun aFailedConfigurationFetchStillLeadsOn() {
        val host = StubBackend.host
        // Binding port 0 and closing the socket at once yields a local port nothing listens on, so
        // the configuration request cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("eventto.api.host", "http://localhost:$closedPort")
        try {
            assertEquals(LaunchDestination.ONBOARDING, destination())
        } finally {
            // Restoring the host in finally keeps later tests pointed at the stub even if the
            // assertion fails.
            System.setProperty("eventto.api.host", host)
        }
    }
}
