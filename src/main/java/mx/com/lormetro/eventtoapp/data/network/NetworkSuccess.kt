package mx.com.lormetro.eventtoapp.data.network

/**
 * Successful outcome; data is never null because T is bounded by Any.
 */
class NetworkSuccess<T : Any>(val data: T) : NetworkResult<T>()
