/*
 * Shows a list of EventLink items in a RecyclerView, each row giving the link's title, an optional
 * description and a short form of its address. Every row uses the same layout, and the holder
 * fills the views for whichever item sits at the bound position. The diff callback matches rows by
 * id and redraws a row only when the old and new items are no longer equal.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EventLink
import mx.com.lormetro.eventtoapp.util.inflate
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class EventLinksAdapter : ListAdapter<EventLink,
        EventLinksAdapter.EventLinksViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventLinksViewHolder {
        return EventLinksViewHolder(parent.inflate(R.layout.item_event_link))
    }

    override fun onBindViewHolder(holder: EventLinksViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * ListAdapter declares getItem as protected, and this override makes it public so code outside
     * the adapter can read the link at a position.
     */
    public override fun getItem(position: Int): EventLink = super.getItem(position)

    class EventLinksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLinkTitle: AppCompatTextView  = itemView.findViewById(R.id.tv_link_title)
        private val tvLinkDescription: AppCompatTextView  = itemView.findViewById(R.id.tv_link_description)
        private val tvLinkURL: AppCompatTextView  = itemView.findViewById(R.id.tv_link_url)

        fun bindTo(eventLink: EventLink) {
            tvLinkTitle.text = eventLink.title
            tvLinkDescription.text = eventLink.description
            // A blank description is removed with GONE, so the row closes up instead of leaving an
            // empty line.
            tvLinkDescription.visibility = if (eventLink.description.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
            try {
                val host = URL(eventLink.url).host
                tvLinkURL.text = host.removePrefix("www.")
            } catch (e: Exception) {
                tvLinkURL.text = eventLink.url
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventLink>() {
            override fun areItemsTheSame(oldItem: EventLink, newItem: EventLink) =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: EventLink, newItem: EventLink) =
                    oldItem == newItem
        }
    }

}
