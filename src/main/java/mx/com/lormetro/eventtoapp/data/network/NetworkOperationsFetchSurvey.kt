/*
 * Awaits one survey of an event, selected by surveyId, and records the Boolean outcome in the
 * caller's flag.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchSurvey(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long,
    surveyId: Long
){
    // On NetworkException the flag is not written and ServerCommunicationError is thrown.
    try{
        successRequest.element = NetworkLibrary.fetchSurvey(context, eventId, surveyId).await()
    }catch (e: NetworkException){
        throw ServerCommunicationError(e)
    }
}
