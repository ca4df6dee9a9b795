/*
 * Backs a fragment property delegate with a value that is dropped when the fragment's view
 * lifecycle is destroyed, so the stored object does not outlive the view it belongs to. Reading it
 * before any set, or after it is dropped, throws an IllegalStateException.
 */
package mx.com.lormetro.eventtoapp.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(
        val fragment: Fragment
): ReadWriteProperty<Fragment, T> {

    private var _value: T? = null

    init {
        fragment.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Each new view lifecycle gets its own destroy observer. A null owner, meaning there
            // is no view, adds none.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

                    override fun onDestroy(owner: LifecycleOwner) {
                        _value = null
                    }
                })
            }
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            _value ?: error("Accessing the AutoClearedValue after it has been nulled out")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
