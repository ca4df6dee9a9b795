/*
 * Provides the points of interest for one event as an ObjectBox query observed through LiveData,
 * built on the first getPlaces call and reused by the same view model.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import io.objectbox.android.ObjectBoxLiveData

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest_

class PlacesViewModel : FetchInternalDataViewModel() {

    private var placesInterestLiveData: ObjectBoxLiveData<PlaceOfInterest>? = null

    fun getPlaces(context: Context, eventId: Long): ObjectBoxLiveData<PlaceOfInterest> {
        // The eventId of the first call fixes the query; later calls return that LiveData even
        // when they pass another event.
        if (placesInterestLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val placesInterestBox = boxStore.boxFor(PlaceOfInterest::class.java)
            val placesInterest = placesInterestBox.query()
                    .equal(PlaceOfInterest_.eventId, eventId)
                    .build()

            placesInterestLiveData = ObjectBoxLiveData(placesInterest)
        }
        return placesInterestLiveData!!
    }
}
