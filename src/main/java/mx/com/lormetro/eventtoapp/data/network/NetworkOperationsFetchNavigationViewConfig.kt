/*
 * Waits for the event's navigation view config request and ignores its result. Exceptions pass
 * through unwrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

internal suspend fun fetchNavigationViewConfig(context: Context, eventId: Long) {
    NetworkLibrary.fetchNavigationViewConfig(context, eventId).await()
}
