/*
 * Runs NetworkOperations against StubBackend, which is reset before each test so no state carries
 * over. A logged-in fetch must store the events in the order given by their order field, along
 * with each event's image records, whose addresses are built on the stub's host. Failed logins and
 * calls made without a session must surface as the exception types the view models catch.
 */
package mx.com.lormetro.eventtoapp.data.network

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.EventImage
import mx.com.lormetro.eventtoapp.data.model.EventImage_
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NetworkOperationsTest {

    @Before
    fun resetBackend() = StubBackend.reset()

    @Test
    fun loggedInUserFetchesTheEventsWithTheirImagesIntoTheStore() {
        logIn()
        assertTrue(call { NetworkOperations.fetchEvents(app) })

        // Sorting by the order property makes the expected list [1, 2] check the stored order
        // values, not just which ids arrived.
        val events = app.boxStore.boxFor(Event::class.java).query().order(Event_.order).build().find()
        assertEquals(listOf(1L, 2L), events.map { it.id })
        val images = app.boxStore.boxFor(EventImage::class.java)
            .query(EventImage_.eventId.equal(1L)).build().find()
        assertEquals(
            listOf("${StubBackend.host}/files/img/evento1.png", "${StubBackend.host}/files/img/evento1b.png"),
            images.map { it.image })
    }

    @Test
    fun refusalsReachTheCallerAsTheViewModelsCatchThem() {
        // A wrong password makes logIn throw, and the server's Spanish message becomes the
        // exception message.
        val refused = assertThrows(ServerCommunicationError::class.java) { logIn(password = "Otra2025!") }
        assertEquals("El correo o la contraseña son incorrectos.", refused.message)
        // No session: the server answers status 4, on which the view models send the user to log in.
        assertThrows(SpecialStatusException::class.java) { call { NetworkOperations.fetchEvents(app) } }
        // Inside an event the same answer ends the call with the expired-session message instead of no answer.
        val expired = assertThrows(ServerCommunicationError::class.java) { call { NetworkOperations.fetchEventLinks(app, 1) } }
        assertEquals(app.getString(R.string.authentication_error), expired.message)
    }
}
