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
 * does. Prints the screen reached and draws it to target/start/<screen>.png.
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

    /** Runs the app until it starts its next screen (system requests such as permissions are left aside). */
    private fun next(): Activity {
        var intent: Intent? = null
        waitUntil(30_000) { intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }; intent != null }
        return open(intent!!)
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun start() {
        goOnline()

        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var screen = next()
        val email = System.getProperty("eventto.email").orEmpty()
        if (email.isNotEmpty()) {
            screen.tap(R.id.login_button)
            screen = next()
            screen.tap(R.id.btn_login_email)
            screen = next()
            screen.findViewById<EditText>(R.id.et_email)!!.setText(email)
            screen.findViewById<EditText>(R.id.et_password)!!.setText(System.getProperty("eventto.password").orEmpty())
            screen.tap(R.id.btn_login_email)
            screen = next()
        }
        repeat(100) {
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
        println("Imagen: ${file.path}")
    }
}
