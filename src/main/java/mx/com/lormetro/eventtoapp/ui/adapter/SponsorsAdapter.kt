/*
 * Shows sponsors grouped under category headers that stick to the top while the list scrolls.
 * submitSponsorList flattens the sponsors into one list in which String entries are headers and
 * Sponsor entries are rows, then hands it to ListAdapter for diffing. The class of each entry sets
 * its view type, which drives holder creation, binding and the StickyHeaders check of which
 * positions stick. A stuck header is raised by the card_elevation dimension and lowered back to
 * zero once released.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Sponsor
import mx.com.lormetro.eventtoapp.ui.StickyHeaders
import mx.com.lormetro.eventtoapp.util.inflate
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

/**
 * The context is used only here, to read the stuck-header elevation once.
 */
class SponsorsAdapter(context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaders, StickyHeaders.ViewSetup {
    class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val tvHeader: AppCompatTextView = itemView.findViewById(R.id.tv_header)

        fun bindTo(item: String) {
            tvHeader.text = item
        }
    }

    class SponsorViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val ivSponsorImage: AppCompatImageView =
            itemView.findViewById(R.id.iv_sponsor_logo)
        private val tvSponsorName: AppCompatTextView =
            itemView.findViewById(R.id.tv_sponsor_name)

        /**
         * A logo that passes isNotBlankOrEmpty is loaded through Glide, with ic_sponsor_default as
         * the fallback on error. Otherwise any pending load is cleared before the default is set,
         * so a recycled row cannot show an earlier sponsor's logo.
         */
        fun bindTo(sponsor: Sponsor) {
            tvSponsorName.text = sponsor.name
            if (sponsor.logo.isNotBlankOrEmpty()) {
                Glide.with(ivSponsorImage)
                    .load(
                        if (!TextUtils.isEmpty(sponsor.logo)) {
                            sponsor.logo
                        } else {
                            R.drawable.ic_sponsor_default
                        }
                    )
                    .error(R.drawable.ic_sponsor_default)
                    .into(ivSponsorImage)
            } else {
                Glide.with(ivSponsorImage).clear(ivSponsorImage)
                ivSponsorImage.setImageResource(R.drawable.ic_sponsor_default)
            }
        }
    }

    private var stuckHeaderElevation: Float = context.resources.getDimension(
        R.dimen.card_elevation
    )

    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_HEADING
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = stuckHeaderElevation
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        // Resetting to 0 draws the view flat again once it returns to the list.
        stickyHeader.translationZ = 0f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADING -> {
                holder = HeaderViewHolder(
                    parent.inflate(R.layout.item_event_header)
                )
            }
            VIEW_TYPE_SPONSOR -> {
                holder = SponsorViewHolder(
                    parent.inflate(R.layout.item_sponsor)
                )
            }
            else -> {
                // getItemViewType returns only the two known types.
                throw IllegalArgumentException("Unknown item type")
            }
        }
        return holder
    }

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Any String counts as a heading, and every other entry is treated as a sponsor row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is String) {
            VIEW_TYPE_HEADING
        } else {
            VIEW_TYPE_SPONSOR
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any? = getItem(position)

        when (holder) {
            is HeaderViewHolder -> {
                // These casts hold because the holder type was chosen from this same entry's class
                // in getItemViewType.
                holder.bindTo(item as String)
            }
            is SponsorViewHolder -> {
                holder.bindTo(item as Sponsor)
            }
        }
    }

    /**
     * A null list becomes an empty list, which clears the adapter. Each call builds a new list, so
     * ListAdapter diffs it against the previous one.
     */
    fun submitSponsorList(list: List<Sponsor>?) {
        val listAny: MutableList<Any> = mutableListOf()
        insertHeaders(listAny, list)
        submitList(listAny)
    }

    // Adds each sponsor's category as a header before the first sponsor of that category
    private fun insertHeaders(listAny: MutableList<Any>, list: List<Sponsor>?) {
        // For example, A1 in Gold, B1 in Silver and A2 in Gold give Gold, A1, Silver, B1, A2. A2
        // then sits under the Silver header, so the grouping depends on the input already being
        // ordered by category.
        list?.forEach {
            val category = it.category
            if (!listAny.contains(category)) {
                listAny.add(category)
            }
            listAny.add(it)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADING = 1
        private const val VIEW_TYPE_SPONSOR = 2
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                // Headers have no id, so two headers match when their text matches. A header never
                // matches a sponsor.
                return if (oldItem is String && newItem is String) {
                    oldItem == newItem
                } else {
                    oldItem is Sponsor && newItem is Sponsor && oldItem.id == newItem.id
                }
            }

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
