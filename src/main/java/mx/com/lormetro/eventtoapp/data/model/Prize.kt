/*
 * Prize record; redeemed is stored as an Int, and image is the only nullable field.
 */
package mx.com.lormetro.eventtoapp.data.model

data class Prize(
    var id: Long = 0L,
    var name: String = "",
    var image: String? = null,
    var qr: String = "",
    var redeemed: Int = 0,
    var triviaId: Long = 0L
)
