package mx.com.lormetro.eventtoapp.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.goOnline
import mx.com.lormetro.eventtoapp.testing.snackbarText
import mx.com.lormetro.eventtoapp.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The device for start.sh (not part of the test run): a phone online that opens the app from its
 * launcher icon and, given eventto.email and eventto.password, logs in through the screens as a user
 * does. Prints the screen reached (and the message it shows when the login stays on its screen) and
 * draws it to target/start/<screen>.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Runs the app until it starts its next screen (system requests such as permissions are left aside)
     * or, with [stays] given, until that screen shows a message; the message means no new screen.
     */
    private fun next(stays: Activity? = null): Pair<Activity, String?> {
        var intent: Intent? = null
        var message: String? = null
        waitUntil(30_000) {
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
            message = stays?.snackbarText()
            intent != null || message != null
        }
        return intent?.let { open(it) to null } ?: (stays!! to message)
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun start() {
        goOnline()

        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var screen = next().first
        var message: String? = null
        val email = System.getProperty("eventto.email").orEmpty()
        if (email.isNotEmpty()) {
            screen.tap(R.id.login_button)
            screen = next().first
            screen.tap(R.id.btn_login_email)
            screen = next().first
            screen.findViewById<EditText>(R.id.et_email)!!.setText(email)
            screen.findViewById<EditText>(R.id.et_password)!!.setText(System.getProperty("eventto.password").orEmpty())
            screen.tap(R.id.btn_login_email)
            next(stays = screen).let { screen = it.first; message = it.second }
        }
        // A short message goes after 1.5 s: the picture is drawn while it still shows.
        repeat(if (message == null) 100 else 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        val view = screen.window.decorView
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(image))
        val file = File("target/start/${screen.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Pantalla: ${screen.javaClass.simpleName}")
        message?.let { println("Mensaje: $it") }
        println("Imagen: ${file.path}")
    }
}
