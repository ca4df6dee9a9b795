/*
 * Exception without message or cause; its type alone carries meaning.
 */
package mx.com.lormetro.eventtoapp.data.network

class SpecialStatusException : Exception()
