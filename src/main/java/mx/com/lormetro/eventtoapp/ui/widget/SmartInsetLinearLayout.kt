/*
 * A vertical layout whose own padding takes only the side insets, while the top inset goes to its
 * first child and the bottom inset to its last.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

class SmartInsetLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    orientation = VERTICAL
  }

  override fun fitSystemWindows(insets: Rect): Boolean {
    super.fitSystemWindows(Rect(insets.left, 0, insets.right, 0))
    val count = childCount
    if (count > 0) {
      with(getChildAt(0)) {
        // A single child is both first and last, so it takes both insets.
        setPadding(paddingLeft, insets.top, paddingRight, if (count == 1) insets.bottom else 0)
      }

    }
    if (count > 1) {
      with(getChildAt(count - 1)) {
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
      }
    }
    // Returning true marks the insets as consumed.
    return true
  }
}
