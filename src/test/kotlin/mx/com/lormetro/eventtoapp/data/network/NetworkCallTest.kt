/*
 * Pins down NetworkCall's delivery rules. A result or error set on a background thread reaches
 * listeners on the main looper. A result set before any listener is attached is held and handed to
 * the listener added later. await returns the data or rethrows the error.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.os.Looper
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(AppTestRunner::class)
class NetworkCallTest {

    /**
     * This is the main looper's thread, compared by identity with the thread each listener call
     * ran on.
     */
    private val mainThread = Looper.getMainLooper().thread

    @Test
    fun aResultThatArrivesBeforeTheListenerIsKeptForIt() {
        val networkCall = NetworkCall<String?>()
        thread { networkCall.onSuccess(null) }.join()
        val seen = mutableListOf<Pair<NetworkResult<String?>, Thread>>()
        networkCall.addOnResultListener { seen += it to Thread.currentThread() }
        // Listener calls are delivered through the main looper, so they run once it is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, seen.size)
        // A null payload still counts as a success, and await then returns null rather than
        // failing.
        assertNull((seen[0].first as NetworkSuccess).data)
        assertSame(mainThread, seen[0].second)
        assertNull(call { networkCall.await() })
    }

    @Test
    fun anErrorReachesTheListenerOnTheMainThreadAndAwaitRethrowsIt() {
        val networkCall = NetworkCall<Int>()
        val seen = mutableListOf<Pair<Throwable, Thread>>()
        networkCall.addOnResultListener { seen += (it as NetworkError).error to Thread.currentThread() }
        val error = NetworkException("Sin conexión")
        thread { networkCall.onError(error) }.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(error to mainThread), seen)
        val rethrown = assertThrows(NetworkException::class.java) { call { networkCall.await() } }
        assertEquals(error.message, rethrown.message)
    }
}
