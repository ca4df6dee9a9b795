/*
 * Wraps a lower-level failure, copying its message and keeping it as cause.
 */
package mx.com.lormetro.eventtoapp.data.network

class ServerCommunicationError(cause: Throwable)
    : Exception(cause.message, cause)
