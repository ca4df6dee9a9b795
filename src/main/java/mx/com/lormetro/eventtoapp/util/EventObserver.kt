/*
 * Calls the callback only with content that consume() returns, and skips events whose consume()
 * yields null.
 */
package mx.com.lormetro.eventtoapp.util

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnconsumedContent: (T) -> Unit) : Observer<SingleLiveEvent<out T>> {
    override fun onChanged(value: SingleLiveEvent<out T>) {
        value.consume()?.let { content -> onEventUnconsumedContent(content) }
    }
}
