/*
 * Returns the awaited surveys result directly, with no flag and no exception wrapping.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

suspend fun fetchSurveys(
    context: Context,
    eventId: Long
) = NetworkLibrary.fetchSurveys(context, eventId).await()
