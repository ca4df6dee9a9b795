package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

/**
 * Send a request to set photo as favorite
 *
 * @param context
 * @param eventId
 * @param photoId photo id
 * @param isFavorite true if photo is favorite, otherwise set false
 */
internal suspend fun setPhotoFavoriteRequest(context: Context, eventId: Long, photoId: Long, isFavorite: Boolean ) = NetworkLibrary.setPhotoFavorite(context, eventId, photoId, isFavorite).await()
