/*
 * Uploads the given photo files for one event through NetworkLibrary and returns the awaited
 * result without catching exceptions.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

import java.io.File

class UploadPhotos(private val context: Context, private val eventId: Long, private val photos: List<File>) {

    suspend fun invoke() = NetworkLibrary.uploadPhotos(context, eventId, photos).await()
}
