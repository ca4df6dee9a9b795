/*
 * Immutable result with a success flag, an optional access token and an event id.
 */
package mx.com.lormetro.eventtoapp.data.model

data class SsoExchangeResult(
    val success: Boolean,
    val accessToken: String? = null,
    val currentEventId: Long = 0
)
