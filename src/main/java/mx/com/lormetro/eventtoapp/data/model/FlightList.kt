/*
 * Gson wrapper mapping the JSON "flights" array onto flightList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class FlightList(
    @field:SerializedName(value = "flights") val flightList: List<Flight>
)
