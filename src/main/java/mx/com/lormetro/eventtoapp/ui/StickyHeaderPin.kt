package mx.com.lormetro.eventtoapp.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * The pinned header of a sticky-header layout manager: a second view of the adapter's header
 * item for the rows at the top, kept as the manager's last child, over the list. The manager takes
 * it out of its children (detached) while it lays out, scrolls or measures the list.
 */
internal class StickyHeaderPin(private val layoutManager: RecyclerView.LayoutManager) {

    var adapter: RecyclerView.Adapter<*>? = null
        private set
    private var view: View? = null
    private var position = RecyclerView.NO_POSITION

    /** RecyclerView has already removed every view of the old adapter. */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        view?.let { (this.adapter as? StickyHeaders.ViewSetup)?.teardownStickyHeaderView(it) }
        view = null
        position = RecyclerView.NO_POSITION
        this.adapter = adapter?.takeIf { it is StickyHeaders }
    }

    fun <R> detached(block: () -> R): R {
        val pinned = view ?: return block()
        layoutManager.detachView(pinned)
        val result = block()
        layoutManager.attachView(pinned)
        return result
    }

    /** Before a layout (not its pre-layout): positions may change, so the pinned view is given back to the recycler. */
    fun remove(recycler: RecyclerView.Recycler) {
        val pinned = view ?: return
        (adapter as? StickyHeaders.ViewSetup)?.teardownStickyHeaderView(pinned)
        layoutManager.removeAndRecycleView(pinned, recycler)
        view = null
        position = RecyclerView.NO_POSITION
    }

    /** After a layout or a scroll: pins the header of the top row, unless it shows in place. */
    fun update(recycler: RecyclerView.Recycler) {
        val headers = adapter as? StickyHeaders ?: return
        val lm = layoutManager
        val children = (0 until lm.childCount - (if (view != null) 1 else 0)).map { lm.getChildAt(it)!! }
        val top = children.firstOrNull { lm.getDecoratedBottom(it) > lm.paddingTop }
        var headerPosition = top?.let { lm.getPosition(it) } ?: RecyclerView.NO_POSITION
        while (headerPosition >= 0 && !headers.isStickyHeader(headerPosition)) headerPosition--
        val inPlace = children.firstOrNull { lm.getPosition(it) == headerPosition }
        if (headerPosition < 0 || inPlace != null && lm.getDecoratedTop(inPlace) >= lm.paddingTop) {
            remove(recycler)
            return
        }

        if (headerPosition != position) {
            remove(recycler)
            val header = recycler.getViewForPosition(headerPosition)
            (adapter as? StickyHeaders.ViewSetup)?.setupStickyHeaderView(header)
            lm.addView(header)
            lm.measureChildWithMargins(header, 0, 0)
            view = header
            position = headerPosition
        }

        val pinned = view!!
        val params = pinned.layoutParams as RecyclerView.LayoutParams
        val width = lm.getDecoratedMeasuredWidth(pinned) + params.leftMargin + params.rightMargin
        val height = lm.getDecoratedMeasuredHeight(pinned) + params.topMargin + params.bottomMargin
        // The next header pushes the pinned one up as it reaches it.
        val next = children.firstOrNull {
            val p = lm.getPosition(it)
            p > headerPosition && headers.isStickyHeader(p)
        }
        val pinnedTop = min(lm.paddingTop, next?.let { lm.getDecoratedTop(it) - height } ?: lm.paddingTop)
        lm.layoutDecoratedWithMargins(pinned, lm.paddingLeft, pinnedTop, lm.paddingLeft + width, pinnedTop + height)
    }
}
