package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A [androidx.recyclerview.widget.RecyclerView.ItemDecoration] that allows to add an offset to the
 * views within a [androidx.recyclerview.widget.RecyclerView]. Can be used for LinearLayoutManager,
 * GridLayoutManager or StaggeredGridLayoutManager. Important: This ItemDecoration currently doesn't
 * draw decorations like shadows or dividers within the offset since the offset may create gaps
 * inside the list..
 */
class OffsetDecoration(
  context: Context,
  mOffsetResStart: Int = 0,
  mOffsetResTop: Int = 0,
  mOffsetResEnd: Int = 0,
  mOffsetResBottom: Int = 0
) : RecyclerView.ItemDecoration() {

  /**
   * Creates an [OffsetDecoration] that applies the same offset to all edges.
   *
   * @param context Context to retrieve resources.
   * @param mHorizontalOffset The resource id for the left and right offset (start and end)
   * @param mVerticalOffset The resource id for the top and bottom offset
   */
  constructor(context: Context, mHorizontalOffset: Int = 0, mVerticalOffset: Int = 0)
    : this(
    context,
    mHorizontalOffset, mVerticalOffset, mHorizontalOffset, mVerticalOffset
  )

  /**
   * Offsets are resolved once here; later resource or configuration changes are not picked up.
   */
  private val resources: Resources = context.resources

  /**
   * A resource id of 0 means no offset, so no resource lookup is attempted for it.
   */
  private val mOffsetStart: Int = if (mOffsetResStart == 0) 0
  else resources.getDimensionPixelSize(mOffsetResStart)

  private val mOffsetTop: Int = if (mOffsetResTop == 0) 0
  else resources.getDimensionPixelSize(mOffsetResTop)

  private val mOffsetEnd: Int = if (mOffsetResEnd == 0) 0
  else resources.getDimensionPixelSize(mOffsetResEnd)

  private val mOffsetBottom: Int = if (mOffsetResBottom == 0) 0
  else resources.getDimensionPixelSize(mOffsetResBottom)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // Every item gets the same offsets, so the gap between neighbours is the sum of both sides,
    // e.g. bottom + top. Start and end map straight to left and right, whatever the layout
    // direction.
    outRect.left = mOffsetStart
    outRect.right = mOffsetEnd
    outRect.bottom = mOffsetBottom
    outRect.top = mOffsetTop
  }

}
