package mx.com.lormetro.eventtoapp.data.model

/**
 * One image of a session; the id is assigned by ObjectBox on put.
 */
class SessionImage {
    var id: Long = 0
    var image: String = ""
    var sessionId: Long = 0
}
