package mx.com.lormetro.eventtoapp.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs stubs/backend/server.py once per JVM and points the app's Configs.API at it through the
 * eventto.api.host setting.
 */
object StubBackend {
    private const val HOST_SETTING = "eventto.api.host"

    val host: String
        get() = System.getProperty(HOST_SETTING) ?: synchronized(System::class.java) {
            System.getProperty(HOST_SETTING) ?: launch()
        }

    private fun launch(): String {
        val script = File("stubs/backend/server.py").absolutePath
        val process = ProcessBuilder("python3", script, "--port", "0")
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        val ready = process.inputStream.bufferedReader().readLine()
            ?: error("the stub backend did not start")
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val url = "http://localhost:" + ready.substringAfterLast(' ').trim()
        System.setProperty(HOST_SETTING, url)
        return url
    }

    /** Restores the backend's initial data. */
    fun reset() = post("/__reset")

    fun post(path: String) {
        val connection = URL(host + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.inputStream.use { it.readBytes() }
    }
}

/**
 * Runs the main looper, with its clock, until [condition] holds, letting background network calls
 * finish.
 */
fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
