@file:JvmName("LaunchViewModelKt")

package mx.com.lormetro.eventtoapp.data.viewmodel

/**
 * Launch delay in milliseconds.
 */
private const val DELAY_MILLIS = 2000L
