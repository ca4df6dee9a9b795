/*
 * Requests one event's categories, awaits the call and writes its boolean to successRequest. A
 * NetworkException is rethrown as ServerCommunicationError.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun fetchCategoriesRequest(
    successRequest: Ref.BooleanRef,
    context: Context,
    eventId: Long
) {
    try {
        successRequest.element = NetworkLibrary.fetchCategories(context, eventId).await()
    } catch (exception: NetworkException) {
        throw ServerCommunicationError(exception)
    }
}
