package mx.com.lormetro.eventtoapp.data.model

/**
 * One image of an event, stored as its own row tied to the event.
 */
class EventImage {
    var id: Long = 0
    var image: String = ""
    var eventId: Long = 0
}
