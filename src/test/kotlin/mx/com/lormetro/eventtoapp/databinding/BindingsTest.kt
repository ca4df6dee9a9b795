/*
 * Inflates every generated view binding found beside ToolbarBinding's class file, using a themed
 * inflater. It collects each binding whose inflate call throws, so a failing run lists all broken
 * layouts at once.
 */
package mx.com.lormetro.eventtoapp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(AppTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingBindsItsInflatedLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Wrapping the activity in CoreAppTheme lets layouts resolve the app's theme attributes.
        val themed = ContextThemeWrapper(activity, R.style.CoreAppTheme)
        val inflater = activity.layoutInflater.cloneInContext(themed)
        val pkg = ToolbarBinding::class.java.`package`.name
        val names = File(ToolbarBinding::class.java.getResource("ToolbarBinding.class")!!.toURI())
            .parentFile.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()

        val failures = names.mapNotNull { name ->
            val type = Class.forName("$pkg.$name")
            try {
                // Bindings without the three-argument inflate(inflater, parent, attach) only offer
                // inflate(inflater, parent), which needs a real parent, hence the FrameLayout.
                type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, null, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(themed))
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.cause}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards against a directory scan that finds few or no classes, which would let the empty
        // failure list pass trivially.
        assertTrue(names.size > 100)
    }
}
