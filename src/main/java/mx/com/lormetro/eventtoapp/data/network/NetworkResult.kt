/*
 * Sealed root of call outcomes that await tells apart by subclass.
 */
package mx.com.lormetro.eventtoapp.data.network

sealed class NetworkResult<out T>
