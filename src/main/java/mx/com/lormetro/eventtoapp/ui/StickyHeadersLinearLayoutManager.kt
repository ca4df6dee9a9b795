package mx.com.lormetro.eventtoapp.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that keeps the header (the adapter's isStickyHeader item) of the rows at the
 * top pinned there, and hands it to the adapter's [StickyHeaders.ViewSetup] when it has one.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context?) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    private val pin = StickyHeaderPin(this)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (pin.adapter == null) pin.setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        pin.setAdapter(newAdapter)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A pre-layout keeps the pinned header: an item the update removed needs its views in the scrap.
        if (!state.isPreLayout) pin.remove(recycler)
        super.onLayoutChildren(recycler, state)
        if (!state.isPreLayout) pin.update(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = pin.detached { super.scrollVerticallyBy(dy, recycler, state) }
        pin.update(recycler)
        return scrolled
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) =
        pin.detached { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State) =
        pin.detached { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State) =
        pin.detached { super.computeVerticalScrollRange(state) }
}
