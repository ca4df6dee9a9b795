/*
 * Holds one link tied to an event through eventId; status starts at 1.
 */
package mx.com.lormetro.eventtoapp.data.model

class EventLink {
    var id: Long = 0
    var title: String = ""
    var description: String = ""
    var url: String = ""
    var status: Int = 1
    var order: Int = 0
    var eventId: Long = 0
}
