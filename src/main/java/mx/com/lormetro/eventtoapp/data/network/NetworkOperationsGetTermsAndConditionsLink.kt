/*
 * Fetches the terms and conditions link and stores the awaited String in the caller's ObjectRef.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import kotlin.jvm.internal.Ref

suspend fun getTermsAndConditionsLink(successRequest: Ref.ObjectRef<String>, context: Context) {
        try {
                val call = NetworkLibrary.getTermsAndConditions(context)
                successRequest.element = call.await()
        } catch (e: NetworkException) {
                // The ref is assigned only after await succeeds, so on failure it keeps its prior
                // value.
                throw ServerCommunicationError(e)
        }
}
