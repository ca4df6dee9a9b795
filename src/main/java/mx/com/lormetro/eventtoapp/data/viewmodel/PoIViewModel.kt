/*
 * Exposes one place of interest, its images and its timetable as ObjectBox live query results,
 * each filtered by event id plus a point or place id. Each getter builds its query from the
 * application's BoxStore on its first call and keeps the LiveData in a field. The three getters
 * are independent and may be called in any order.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import io.objectbox.android.ObjectBoxLiveData
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.PlaceInterestImage
import mx.com.lormetro.eventtoapp.data.model.PlaceInterestImage_
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest_
import mx.com.lormetro.eventtoapp.data.model.PlaceTimeTable
import mx.com.lormetro.eventtoapp.data.model.PlaceTimeTable_

class PoIViewModel : BaseViewModel() {

    /**
     * Stays null until the first getPoiById call, and every later call returns it unchanged, so
     * later ids are ignored; for example, (ctx, 1, 5) then (ctx, 1, 7) both give point 5.
     */
    private var placeInterestLiveData: ObjectBoxLiveData<PlaceOfInterest>? = null
    private var placeInterestImageLiveData: ObjectBoxLiveData<PlaceInterestImage>? = null
    private var placeTimeTableLiveData: ObjectBoxLiveData<PlaceTimeTable>? = null

    fun getPoiById(context: Context, eventId: Long, pointId: Long): ObjectBoxLiveData<PlaceOfInterest> {
        if (placeInterestLiveData == null) {
            // Throws ClassCastException unless the application object is an EventtoApplication.
            val poiBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(PlaceOfInterest::class.java)
            // Both conditions must hold; when no row matches, the LiveData emits an empty list.
            val query = poiBox.query().equal(PlaceOfInterest_.eventId, eventId).equal(PlaceOfInterest_.pointId, pointId).build()
            placeInterestLiveData = ObjectBoxLiveData(query)
        }
        return placeInterestLiveData!!
    }

    fun getPoiImages(context: Context, eventId: Long, poiId: Long): ObjectBoxLiveData<PlaceInterestImage> {
        if (placeInterestImageLiveData == null) {
            val poiImageBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(PlaceInterestImage::class.java)
            // Filters on poiId, not pointId as in getPoiById.
            val query = poiImageBox.query().equal(PlaceInterestImage_.eventId, eventId).equal(PlaceInterestImage_.poiId, poiId).build()
            placeInterestImageLiveData = ObjectBoxLiveData(query)
        }
        return placeInterestImageLiveData!!
    }

    fun getPoiTimeTable(context: Context, eventId: Long, poiId: Long): ObjectBoxLiveData<PlaceTimeTable> {
        if (placeTimeTableLiveData == null) {
            val timeTableBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(PlaceTimeTable::class.java)
            val query = timeTableBox.query().equal(PlaceTimeTable_.eventId, eventId).equal(PlaceTimeTable_.poiId, poiId).build()
            placeTimeTableLiveData = ObjectBoxLiveData(query)
        }
        return placeTimeTableLiveData!!
    }
}
