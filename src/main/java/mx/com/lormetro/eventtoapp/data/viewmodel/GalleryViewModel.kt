/*
 * Holds the gallery screen's state for one event. Local reads come from the application's
 * ObjectBox store, as a Flow or as LiveData. Sync, favorite and upload calls go through
 * NetworkOperations in viewModelScope. Each network call turns on the shared _spinner while it
 * runs and sends any ServerCommunicationError message to _snackBar.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import java.io.File

class GalleryViewModel : BaseViewModel() {

    private val _syncGalleryResult = MutableLiveData<Boolean>()
    val syncGalleryResult: LiveData<Boolean> = _syncGalleryResult

    private val _photoByIdLiveData = MediatorLiveData<GalleryPhoto>()
    val photoByIdLiveData: LiveData<GalleryPhoto> = _photoByIdLiveData
    /**
     * Keeps the source attached by the last getPhotoById call so the next call can detach it
     * before attaching its own.
     */
    private var photoByIdSource: LiveData<List<GalleryPhoto>>? = null

    private val _eventByIdLiveData = MediatorLiveData<Event>()
    val eventByIdLiveData: LiveData<Event> = _eventByIdLiveData

    private val _uploadedPhotosResult = MutableLiveData<Boolean>()
    val uploadedPhotosResult: LiveData<Boolean> = _uploadedPhotosResult

    /**
     * Emits the event's photos, newest timestamp first, and emits again whenever the query's
     * results change in the store.
     */
    fun getObservablePhotos(context: Context, eventId: Long): Flow<List<GalleryPhoto>> =
        (context.applicationContext as EventtoApplication).boxStore.boxFor(GalleryPhoto::class.java)
            .query(GalleryPhoto_.eventId.equal(eventId))
            .orderDesc(GalleryPhoto_.timestamp)
            .build()
            .subscribe()
            .toFlow()

    fun getPhotoById(context: Context, eventId: Long, photoId: Long)
    {
        // Each call attaches a new source and removes the one from the previous call.
        // distinctUntilChanged skips a result list equal to the previous one.
        photoByIdSource?.let { _photoByIdLiveData.removeSource(it) }
        _photoByIdLiveData.addSource(
            context.applicationContext.let {
                ObjectBoxLiveData(
                    (it as EventtoApplication).boxStore.boxFor(GalleryPhoto::class.java)
                        .query(GalleryPhoto_.eventId.equal(eventId))
                        .equal(GalleryPhoto_.id, photoId)
                        .build()
                )
            }.distinctUntilChanged().also { photoByIdSource = it }
        ) {
            // Holds null when no photo matches both the event and the id.
            _photoByIdLiveData.value = it.firstOrNull()
        }
    }

    fun syncPhotos(context: Context, eventId: Long)
    {
        // The spinner is set before the request, and finally clears it on success and on failure
        // alike.
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.getPhotos(context, eventId)
                _syncGalleryResult.value = result
            } catch (exception: ServerCommunicationError) {
                _snackBar.value = exception.message
                _syncGalleryResult.value = false
            }finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Has no result LiveData, so a failure shows only as a snack bar message.
     */
    fun setPhotoFavorite(context: Context, eventId: Long, photoId: Long, isFavorite: Boolean) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.setPhotoFavorite(context, eventId, photoId, isFavorite)
            } catch (exception: ServerCommunicationError) {
                _snackBar.value = exception.message
            }finally {
                _spinner.value = false
            }
        }
    }

    fun getEventById(context: Context, eventId: Long) {
        // Unlike getPhotoById, this keeps no reference to the source, so each call adds another
        // source to the same mediator.
        _eventByIdLiveData.addSource(
            context.applicationContext.let {
                ObjectBoxLiveData(
                    (it as EventtoApplication).boxStore.boxFor(Event::class.java)
                        .query(Event_.id.equal(eventId))
                        .build()
                )
            }.distinctUntilChanged()
        ) {
            // first() throws NoSuchElementException if no event has this id, for example when the
            // query result is empty.
            _eventByIdLiveData.value = it.first()
        }
    }

    /**
     * Sends the whole photos list in one call and reports a single Boolean for the whole batch.
     */
    fun uploadPhotos(context: Context, eventId: Long, photos: List<File>) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val uploadResult = NetworkOperations.uploadPhotos(context, eventId, photos)
                _uploadedPhotosResult.value = uploadResult
            } catch (exception: ServerCommunicationError) {
                _snackBar.value = exception.message
                _uploadedPhotosResult.value = false
            } finally {
                _spinner.value = false
            }
        }
    }
}
