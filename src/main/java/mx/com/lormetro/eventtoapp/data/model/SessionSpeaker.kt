/*
 * Mutable record that links one session id to one speaker id.
 */
package mx.com.lormetro.eventtoapp.data.model

class SessionSpeaker {
    constructor()
    var id: Long = 0

    var sessionId: Long = 0

    var speakerId: Long = 0

}
