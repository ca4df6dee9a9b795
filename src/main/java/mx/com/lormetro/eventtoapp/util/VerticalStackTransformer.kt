/*
 * Draws the pages of a ViewPager2 as a deck: pages after the current one are pulled back behind
 * it, each a little narrower and fainter, while a page moving out fades as it goes. Only pages at
 * or before the current position keep damn_banner visible.
 */
package mx.com.lormetro.eventtoapp.util

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import mx.com.lormetro.eventtoapp.R

/**
 * Shows the pages after the current one as a stack of cards behind it.
 */
class VerticalStackTransformer(
    context: Context,
    private val offscreenPageLimit: Int
) : ViewPager2.PageTransformer {

    private val stackOffset = context.resources.toDp(STACK_OFFSET_DP)

    override fun transformPage(page: View, position: Float) {
        // Farther pages get lower elevation, so each card draws under the one in front of it.
        ViewCompat.setElevation(page, -abs(position))

        // At position 1 this gives scale 0.88 and alpha 0.5; at position 2, scale 0.76 and alpha
        // 0, so that card cannot be seen.
        val scale = DEFAULT_SCALE + (-SCALE_FACTOR * position)
        val alpha = DEFAULT_ALPHA + (-ALPHA_FACTOR * position)
        val banner = page.findViewById<View>(R.id.damn_banner)

        when {
            position <= 0 -> {
                page.translationY = DEFAULT_TRANSLATION_Y
                page.scaleX = DEFAULT_SCALE
                page.scaleY = DEFAULT_SCALE
                page.alpha = DEFAULT_ALPHA + position
                banner?.visibility = View.VISIBLE
            }
            // Pages within the offscreen limit form the stack, and only their width shrinks.
            position <= offscreenPageLimit - 1 -> {
                page.scaleX = scale
                page.scaleY = DEFAULT_SCALE
                page.translationY = -page.height * position + position * stackOffset
                page.alpha = alpha
                banner?.visibility = View.GONE
            }
            else -> {
                page.translationY = DEFAULT_TRANSLATION_Y
                page.scaleX = DEFAULT_SCALE
                page.scaleY = DEFAULT_SCALE
                page.alpha = alpha
                banner?.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val DEFAULT_ALPHA = 1f
        private const val DEFAULT_SCALE = 1f
        private const val DEFAULT_TRANSLATION_Y = 0f

        private const val SCALE_FACTOR = 0.12f
        private const val ALPHA_FACTOR = 0.5f

        private const val STACK_OFFSET_DP = 10
    }
}
