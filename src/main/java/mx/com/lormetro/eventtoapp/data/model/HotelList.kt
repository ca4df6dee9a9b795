/*
 * Wraps a response's hotels array, which Gson maps onto hotelList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class HotelList(
    @SerializedName("hotels")
    val hotelList: List<Hotel>)
