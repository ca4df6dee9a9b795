/*
 * Mutable record of one web address for a speaker in an event.
 */
package mx.com.lormetro.eventtoapp.data.model

class SpeakerWeb {
    var eventId : Long = 0
    var id: Long = 0
    var speakerId: Long = 0
    var url : String = ""
}
