package mx.com.lormetro.eventtoapp.util

/**
 * Wraps a value sent through LiveData so that it is handled once: the first consume() returns it,
 * later calls return null.
 */
class SingleLiveEvent<out T>(private val content: T) {

    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
