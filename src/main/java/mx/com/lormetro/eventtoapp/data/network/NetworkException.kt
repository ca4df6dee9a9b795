package mx.com.lormetro.eventtoapp.data.network

/**
 * Extends Throwable, not Exception, so catch (e: Exception) will not catch it.
 */
class NetworkException(message : String): Throwable(message)
