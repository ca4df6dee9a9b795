package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Set a session rating request
 *
 * @param context
 * @param eventId
 * @param sessionId session id
 * @param rating the rating value
 * @param updateRating whether an existing rating is updated
 * @throws ServerCommunicationError if failed
 */
internal suspend fun setSessionRatingRequest(successRequest: Ref.BooleanRef, context: Context, eventId: Long, sessionId: Long, rating: Double, updateRating: Boolean) {
    try {
        // The flag is set only on completion, so a thrown error leaves it untouched.
        successRequest.element = NetworkLibrary.setSessionRating(context, eventId, sessionId, rating, updateRating).await()
    } catch (e: NetworkException) {
        // This wrapping is what the @throws contract above refers to.
        throw ServerCommunicationError(e)
    }
}
