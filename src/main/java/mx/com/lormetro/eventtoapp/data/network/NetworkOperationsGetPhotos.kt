/*
 * Awaits an event's photos and returns the Boolean result; errors propagate unwrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun getPhotos(context: Context, eventId: Long): Boolean {
    return NetworkLibrary.getPhotos(context, eventId).await()
}
