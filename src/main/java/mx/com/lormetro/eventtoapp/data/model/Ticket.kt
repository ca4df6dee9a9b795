/*
 * Holds one event ticket; every field has a default, so a ticket can be built without arguments.
 */
package mx.com.lormetro.eventtoapp.data.model

data class Ticket (
    var id: Long = 0,
    var eventId: Long = -1,
    var name: String = "",
    var description: String = "",
    var color: String = "",
    var isAvailable: Boolean = true,
    var scannedDate: Long = 0,
    var token: String = ""
)
