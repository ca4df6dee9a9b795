/*
 * Mutable record of one named file URL that belongs to a sponsor.
 */
package mx.com.lormetro.eventtoapp.data.model

class SponsorFile {
    var eventId : Long = 0
    var id : Long = 0
    var sponsorId: Long = 0
    var fileName: String = ""
    var fileURL: String = ""
}
