package mx.com.lormetro.eventtoapp.data.network

/**
 * A failure result that carries the Throwable.
 */
class NetworkError<T>(val error : Throwable) : NetworkResult<T>()
