/*
 * Animates between a collapsed height limited by maxLines and the full text height. toggle saves
 * the collapsed maxLines, measures the target height, and then drives layoutParams.height frame by
 * frame. When the animation ends, it restores the collapsed maxLines if needed and the original
 * layout height.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import mx.com.lormetro.eventtoapp.R

/**
 * A text view that shows its layout's maxLines while collapsed and all of its text while
 * expanded; toggle() animates between the two heights.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val animationDuration: Long
    /**
     * Saved when expanding, from the maxLines the view had while collapsed.
     */
    private var collapsedMaxLines = 0
    private var expanded = false
    private var animating = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0)
        animationDuration = a.getInt(R.styleable.ExpandableTextView_animation_duration, 300).toLong()
        a.recycle()
    }

    fun toggle() {
        // Taps during an animation are ignored; the animation's end clears this flag.
        if (animating) return
        if (!expanded) collapsedMaxLines = maxLines
        val startHeight = height
        maxLines = if (expanded) collapsedMaxLines else Int.MAX_VALUE
        // Measures at the current width with unlimited height. This gives the height the text will
        // need under the target maxLines.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val endHeight = measuredHeight
        // While collapsing, the whole text stays laid out until the height has shrunk.
        maxLines = Int.MAX_VALUE
        expanded = !expanded

        // Saved so the view returns to its usual height rule, such as wrap_content, once the
        // animation ends.
        val initialHeight = layoutParams.height
        animating = true
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = animationDuration
            addUpdateListener {
                layoutParams.height = it.animatedValue as Int
                requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only after collapsing is the line limit restored. Text drawn past the
                    // animated height is clipped until then.
                    if (!expanded) maxLines = collapsedMaxLines
                    layoutParams.height = initialHeight
                    requestLayout()
                    animating = false
                }
            })
        }.start()
    }
}
