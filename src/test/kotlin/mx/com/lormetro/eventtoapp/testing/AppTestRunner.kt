package mx.com.lormetro.eventtoapp.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, starting the app the way Android does: the manifest's content
 * providers (FirebaseInitProvider, androidx.startup) are installed before Application.onCreate,
 * and, as in a fresh process, lifecycle's shared AndroidViewModelFactory holds no earlier test's
 * Application.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass("androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory")
            .getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
