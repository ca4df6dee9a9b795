/*
 * Checks the app's start-up under AppTestRunner. The object store must accept an Event and return
 * it by id, and FirebaseApp must carry the ids and key from the app's own string resources. With
 * no network, the messaging token request must fail while the saved token stays empty.
 */
package mx.com.lormetro.eventtoapp

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.util.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EventtoApplicationTest {

    @Test
    fun startsWithItsStoreOpenAndFirebaseFromItsOwnConfiguration() {
        val events = app.boxStore.boxFor(Event::class.java)
        events.put(Event().apply { id = 7; name = "Congreso" })
        assertEquals("Congreso", events[7].name)

        val options = FirebaseApp.getInstance().options
        assertEquals(app.getString(R.string.google_app_id), options.applicationId)
        assertEquals(app.getString(R.string.google_api_key), options.apiKey)
        assertEquals(app.getString(R.string.project_id), options.projectId)

        // Without network the token request fails, and the app goes on without a token.
        val token = FirebaseMessaging.getInstance().token
        // The token task completes asynchronously, so the test waits up to 30 000 ms before
        // reading its outcome.
        waitUntil(30_000) { token.isComplete }
        assertFalse(token.isSuccessful)
        assertEquals("", app.prefs().firebaseToken)
    }
}
