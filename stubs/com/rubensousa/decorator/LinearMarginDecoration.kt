// Stands in for LinearMarginDecoration of the Decorator library (com.rubensousa:decorator),
// which no Maven repository serves: only the members the app calls.
package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins around the items of a linear list. Along the list, topMargin (leftMargin when
 * horizontal) goes before each item and is the gap between two items, and bottomMargin
 * (rightMargin) after the last one; the other two margins are on each item's sides. The space
 * before the first and after the last item can be left out.
 */
class LinearMarginDecoration(
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val addBeforeFirstPosition: Boolean = true,
    private val addAfterLastPosition: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0 && !addBeforeFirstPosition) 0 else 1
        val after = if (position == state.itemCount - 1 && addAfterLastPosition) 1 else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(leftMargin, topMargin * before, rightMargin, bottomMargin * after)
        } else {
            outRect.set(leftMargin * before, topMargin, rightMargin * after, bottomMargin)
        }
    }

    companion object {
        /** The same margin on every side and between the items. */
        fun create(
            margin: Int,
            orientation: Int = RecyclerView.VERTICAL,
            addBeforeFirstPosition: Boolean = true,
            addAfterLastPosition: Boolean = true
        ) = LinearMarginDecoration(
            margin, margin, margin, margin, orientation, addBeforeFirstPosition, addAfterLastPosition
        )
    }
}
