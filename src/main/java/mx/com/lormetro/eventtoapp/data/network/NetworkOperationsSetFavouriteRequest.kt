package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Send a request to set/unset a session as favourite
 *
 * @param context
 * @param eventId
 * @param sessionId session id
 * @param isFavourite favourite flag
 * @param topic
 */
internal suspend fun setFavouriteRequest(successRequest: Ref.BooleanRef, context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String) {
    try {
        // isFavourite is passed on as an Int unchanged; the flag stays as it was if the call
        // throws.
        successRequest.element = NetworkLibrary.setFavouriteSession(context, eventId, sessionId, isFavourite, topic).await()
    } catch (e: NetworkException) {
        throw ServerCommunicationError(e)
    }
}
