package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Set a speaker rating request
 *
 * @param context
 * @param eventId
 * @param speakerId speaker id
 * @param rating the rating value
 * @param updateRating whether an existing rating is updated
 */
internal suspend fun setSpeakerRatingRequest(successRequest: Ref.BooleanRef, context: Context, eventId: Long,speakerId: Long, rating: Double, updateRating: Boolean) {
    try {
        // rating and updateRating go to the library as given; no range check happens here.
        successRequest.element = NetworkLibrary.setSpeakerRating(context, eventId, speakerId, rating, updateRating).await()
    } catch (e: NetworkException) {
        // Same wrapping as the session rating request.
        throw ServerCommunicationError(e)
    }
}
