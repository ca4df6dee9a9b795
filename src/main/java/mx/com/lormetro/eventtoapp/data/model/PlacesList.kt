/*
 * Wraps the places array of a JSON response as placesList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class PlacesList(
    @SerializedName("places")
    val placesList: List<PlaceOfInterest>
) {}
