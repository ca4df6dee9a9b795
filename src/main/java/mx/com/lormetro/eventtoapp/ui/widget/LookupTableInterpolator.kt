package mx.com.lormetro.eventtoapp.ui.widget

import android.view.animation.Interpolator
import kotlin.math.min

/**
 *
 * Base class for animation interpolators use [FastOutLinearInInterpolator] as example.
 *
 * ```
 * private class FastOutLinearInInterpolator : LookupTableInterpolator(floatArrayOf(
 *     0f,
 *     0f,
 *     0f,
 *
 *     0.01f,
 *     0.9f,
 *     0.0001f,
 *     0.998f,
 *     0.9999f,
 *     0.00001f,
 *     1f,
 *     1f,
 *     0f
 * )
 * ```
 */
abstract class LookupTableInterpolator(private val mValues: FloatArray) : Interpolator {
    /**
     * Needs at least two values; with one, position below becomes -1 and the lookup fails.
     */
    private val mStepSize: Float = 1f / (mValues.size - 1)

    override fun getInterpolation(input: Float): Float = when {
        input >= 1.0f -> 1.0f
        input <= 0f -> 0f
        else -> {
            // Clamped to size - 2 so position + 1 stays in range. E.g. 5 values, input 0.6:
            // position 2, weight 0.4.
            val position: Int = min(
                (input * (mValues.size - 1)).toInt(),
                mValues.size - 2
            )
            val quantized: Float = position * mStepSize
            val diff: Float = input - quantized
            val weight: Float = diff / mStepSize
            mValues[position] + weight * (mValues[position + 1] - mValues[position])
        }
    }

}
