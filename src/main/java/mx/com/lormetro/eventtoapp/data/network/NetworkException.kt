/*
 * Carries a message; NetworkLibrary reports failures through it to onError.
 */
package mx.com.lormetro.eventtoapp.data.network

class NetworkException(message : String): Exception(message)
