package mx.com.lormetro.eventtoapp.data.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventStoreTest {

    private val store: BoxStore = MyObjectBox.builder()
        .androidContext(ApplicationProvider.getApplicationContext<Application>())
        .build()

    @After
    fun closeStore() {
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun eventIsStoredWithItsImagesAndReadBackByEventId() {
        val json = """{"events":[{"pk_event":42,"name":"Congreso","images":["a.jpg","b.jpg"]},
            {"pk_event":7,"name":"Otro","images":["c.jpg"]}]}"""
        val events = Gson().fromJson(json, EventList::class.java).eventList
        store.boxFor(Event::class.java).put(events)
        for (event in events) {
            store.boxFor(EventImage::class.java).put(event.images.map { img ->
                EventImage().also { it.image = img; it.eventId = event.id }
            })
        }

        val event = store.boxFor(Event::class.java).query(Event_.id.equal(42)).build().findFirst()!!
        val images = store.boxFor(EventImage::class.java)
            .query(EventImage_.eventId.equal(event.id)).build().find()
        assertEquals("Congreso", event.name)
        assertEquals(listOf("a.jpg", "b.jpg"), images.map { it.image })
    }
}
