package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Send the user survey answers
 *
 * @param context
 * @param eventId
 * @param surveyId survey id
 * @param surveyAnswerList map with the answers of the user
 */
internal suspend fun sendSurveyRequest(successRequest: Ref.BooleanRef, context: Context, eventId: Long, surveyId:Long, surveyAnswerList: HashMap<String, Any>) {
    try {
        // Written only after the request completes; if it throws, the caller's flag keeps its
        // earlier value.
        successRequest.element = NetworkLibrary.sendSurvey(context, eventId, surveyId, surveyAnswerList).await()
    } catch (e: NetworkException) {
        // Other exception types propagate unwrapped.
        throw ServerCommunicationError(e)
    }
}
