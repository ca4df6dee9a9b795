/*
 * Keeps the pull-to-refresh gesture from stealing sideways swipes from child views. It remembers
 * where each touch began and declines to intercept moves that are wider than they are tall.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout : SwipeRefreshLayout {

    private var startGestureX : Float = 0f
    private var startGestureY : Float = 0f


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs : AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                startGestureX = event.x
                startGestureY = event.y
                super.onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Mostly horizontal moves are left to the children
                val dx = abs(event.x - startGestureX)
                val dy = abs(event.y - startGestureY)
                // With dx 30 and dy 10 the move returns false and the children keep it; a tie,
                // such as 0 and 0, still goes to the parent's check.
                if(dx > dy)
                    false
                else
                    super.onInterceptTouchEvent(event)
            }
            else -> super.onInterceptTouchEvent(event)
        }
    }
}
