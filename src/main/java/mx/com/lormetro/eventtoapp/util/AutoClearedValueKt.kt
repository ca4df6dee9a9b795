/*
 * Builds an AutoClearedValue delegate tied to the receiver fragment.
 */
package mx.com.lormetro.eventtoapp.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)
