/*
 * Holds a titled URL, tied to a session through sessionId.
 */
package mx.com.lormetro.eventtoapp.data.model

class SessionLink {

    var id: Long = 0
    var sessionId: Long = 0
    var title = ""
    var url = ""
}
