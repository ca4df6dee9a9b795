package mx.com.lormetro.eventtoapp.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R

/**
 * Item taps for a RecyclerView: every attached row gets a click listener that reports its adapter
 * position. One instance per RecyclerView, kept in the view's tags.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView) {

    private var onItemClick: ((position: Int) -> Unit)? = null

    private val onClickListener = View.OnClickListener { view ->
        val position = recyclerView.getChildAdapterPosition(view)
        // A row being removed or not yet bound has no position.
        if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(position)
    }

    init {
        recyclerView.setTag(R.id.item_click_support, this)
        // Rows laid out before this point get the listener too.
        for (i in 0 until recyclerView.childCount) recyclerView.getChildAt(i).setOnClickListener(onClickListener)
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener(onClickListener)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun onItemClick(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    companion object {
        fun addTo(view: RecyclerView): ItemClickSupport =
            view.getTag(R.id.item_click_support) as? ItemClickSupport ?: ItemClickSupport(view)
    }
}
