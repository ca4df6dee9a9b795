// Stands in for GridSpanMarginDecoration of the Decorator library (com.rubensousa:decorator),
// which no Maven repository serves: only the members the app calls.
package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The same margin between the cells of a vertical grid and around it, with the cells of a row
 * kept the same width whatever span each item takes.
 */
class GridSpanMarginDecoration private constructor(
    private val margin: Int,
    private val layoutManager: GridLayoutManager
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        // Each column gives up its share of the inner gaps, e.g. 2 columns: 16|8 and 8|16.
        outRect.left = margin - spanIndex * margin / spanCount
        outRect.right = (spanIndex + spanSize) * margin / spanCount
        outRect.top = if (lookup.getSpanGroupIndex(position, spanCount) == 0) margin else 0
        outRect.bottom = margin
    }

    companion object {
        fun create(margin: Int, layoutManager: GridLayoutManager) =
            GridSpanMarginDecoration(margin, layoutManager)
    }
}
