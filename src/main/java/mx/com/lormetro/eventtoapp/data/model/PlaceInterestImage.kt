/*
 * Holds one image string with its id, eventId and poiId.
 */
package mx.com.lormetro.eventtoapp.data.model

class PlaceInterestImage {
    var eventId: Long = 0L
    var id: Long = 0L
    var poiId: Long = 0L
    var image: String = ""

}
