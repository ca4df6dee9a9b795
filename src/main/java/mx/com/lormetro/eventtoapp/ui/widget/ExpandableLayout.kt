/*
 * Measures its children as a FrameLayout would, then shrinks its own measured size along the
 * orientation to the expansion fraction. It also translates every child by the hidden amount times
 * parallax. toggle animates expansion from its current value, and each frame requests a new
 * layout, so onMeasure produces the moving edge.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import mx.com.lormetro.eventtoapp.R
import kotlin.math.roundToInt

/**
 * A container that folds its content away along android:orientation and unfolds it again
 * (el_duration ms). el_expanded gives the first state; el_parallax (0 to 1) is how far the
 * content slides with the moving edge, 0 leaving it in place to be uncovered.
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val duration: Long
    private val parallax: Float
    private val orientation: Int

    /** 0 folded, 1 unfolded. */
    private var expansion: Float
    private var animator: ValueAnimator? = null

    /**
     * Flips as soon as toggle is called, before the animation ends.
     */
    var isExpanded: Boolean
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, 300).toLong()
        isExpanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false)
        parallax = a.getFloat(R.styleable.ExpandableLayout_el_parallax, 1f).coerceIn(0f, 1f)
        orientation = a.getInt(R.styleable.ExpandableLayout_android_orientation, LinearLayout.VERTICAL)
        a.recycle()
        expansion = if (isExpanded) 1f else 0f
    }

    fun toggle() {
        isExpanded = !isExpanded
        // A toggle during a running animation cancels it and animates from the current expansion,
        // so the motion reverses without a jump.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(expansion, if (isExpanded) 1f else 0f).apply {
            duration = this@ExpandableLayout.duration
            addUpdateListener {
                expansion = it.animatedValue as Float
                requestLayout()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val horizontal = orientation == LinearLayout.HORIZONTAL
        val size = if (horizontal) measuredWidth else measuredHeight
        // Example: 200 px content at expansion 0.5 shows 100 px. With parallax 1 the children move
        // up by 100; with parallax 0 they stay put and the lower half is cut off.
        val shown = (size * expansion).roundToInt()
        val offset = (shown - size) * parallax
        for (i in 0 until childCount) {
            if (horizontal) getChildAt(i).translationX = offset else getChildAt(i).translationY = offset
        }
        // Only the measured size shrinks; the children keep their full measured size.
        if (horizontal) setMeasuredDimension(shown, measuredHeight)
        else setMeasuredDimension(measuredWidth, shown)
    }
}
