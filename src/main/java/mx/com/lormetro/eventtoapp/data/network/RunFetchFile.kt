package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Downloads a [File] from the server and stores the resulting [File]
 * object in the [successRequest] variable.
 *
 * A [NetworkException] is rethrown as a [ServerCommunicationError].
 */
suspend fun runFetchFile(successRequest: Ref.ObjectRef<File>, context: Context, fileUrl: String) {
    // On failure successRequest.element keeps whatever it held before, so it is not a downloaded
    // file. Exceptions other than NetworkException pass through unchanged.
    try {
        // Gather the data
        successRequest.element = NetworkLibrary.fetchFile(context, fileUrl).await()
    } catch (e: NetworkException) {
        // Report the failure as a server communication error
        throw ServerCommunicationError(e)
    }
}
