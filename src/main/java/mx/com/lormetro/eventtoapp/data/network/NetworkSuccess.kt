package mx.com.lormetro.eventtoapp.data.network

/**
 * Successful outcome; data is null only when T is a nullable type (e.g. NetworkCall<File?>).
 */
class NetworkSuccess<T>(val data: T) : NetworkResult<T>()
