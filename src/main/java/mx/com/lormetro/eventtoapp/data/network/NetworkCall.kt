package mx.com.lormetro.eventtoapp.data.network

/**
 * The pending result of one NetworkLibrary request. onSuccess/onError may be called from any
 * thread; listeners always run on the main thread (NetworkLibrary.uiHandler). A result that arrives
 * before a listener is added is kept and handed to that listener when it is added.
 */
class NetworkCall<T> {

    private var result: NetworkResult<T>? = null
    private val listeners = mutableListOf<(NetworkResult<T>) -> Unit>()

    fun onSuccess(data: T) = deliver(NetworkSuccess(data))

    fun onError(error: Throwable) = deliver(NetworkError(error))

    fun addOnResultListener(listener: (NetworkResult<T>) -> Unit) {
        val current = synchronized(this) {
            if (result == null) listeners.add(listener)
            result
        } ?: return
        NetworkLibrary.uiHandler.post { listener(current) }
    }

    private fun deliver(value: NetworkResult<T>) {
        val pending = synchronized(this) {
            result = value
            listeners.toList().also { listeners.clear() }
        }
        pending.forEach { listener -> NetworkLibrary.uiHandler.post { listener(value) } }
    }
}
