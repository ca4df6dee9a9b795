package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

/**
 * Requests the data of the given evaluation survey from the server and
 * returns the result of the request.
 */
suspend fun runFetchEvaluationSurveyData(context: Context, eventId: Long, surveyId: Long): Boolean {
    // Gather the data
    return NetworkLibrary.fetchEvaluationSurveyData(context, eventId, surveyId).await()
}
