package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

/**
 * Requests the evaluation surveys of the given event from the server and
 * waits for the answer.
 */
suspend fun runFetchEvaluationSurveys(context: Context, eventId: Long) {
    // Gather the data
    NetworkLibrary.fetchEvaluationSurveys(context, eventId).await()
}
