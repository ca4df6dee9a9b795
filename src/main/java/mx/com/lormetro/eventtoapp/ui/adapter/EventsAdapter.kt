/*
 * Builds one RecyclerView list that mixes String section headings with Event rows, split into
 * current and past events. submitList(context, list) flattens the events and inserts the headings,
 * and then the view type is chosen from each item's runtime class. Heading positions are reported
 * as sticky, and a stuck heading is lifted by the card elevation while it is pinned. The diff
 * callback compares headings by text and events by id, so the same event moving between sections
 * is treated as a move.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.ui.StickyHeaders
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.inflate
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class EventsAdapter(context: Context) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaders, StickyHeaders.ViewSetup {

    /**
     * Read once at construction and kept as a pixel value, because getDimension converts the
     * dimension resource to pixels.
     */
    private var stuckHeaderElevation =
            context.resources.getDimension(R.dimen.card_elevation)

    /**
     * Any String item counts as a sticky header, since getItemViewType maps every String to
     * VIEW_TYPE_HEADING.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_HEADING
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = stuckHeaderElevation
    }

    /**
     * Resets the elevation to zero so a header that is no longer pinned does not keep the raised
     * shadow.
     */
    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = 0f
    }

    /**
     * Any view type other than the two constants throws, so getItemViewType must only return those
     * two values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADING -> HeaderViewHolder(parent.inflate(R.layout.item_event_header))
        VIEW_TYPE_EVENT -> EventsViewHolder(parent.inflate(R.layout.item_event))
        else -> throw IllegalArgumentException("Unknown item type")
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is String -> VIEW_TYPE_HEADING
            else -> VIEW_TYPE_EVENT
        }
    }

    /**
     * The casts depend on the holder type matching the item class, which holds while both come
     * from getItemViewType for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.bindTo(item as String)
            is EventsViewHolder -> holder.bindTo(item as Event)
        }
    }

    /**
     * Made public, widening ListAdapter's protected getItem, so callers can read the heading or
     * event at a position.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvHeader: AppCompatTextView  = itemView.findViewById(R.id.tv_header)

        fun bindTo(item: String) {
            tvHeader.text = item
        }
    }

    class EventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvEventName: AppCompatTextView  = itemView.findViewById(R.id.tv_event_name)
        private val tvEventDateRange: AppCompatTextView  = itemView.findViewById(R.id.tv_event_date_range)
        private val tvEventLocation: AppCompatTextView  = itemView.findViewById(R.id.tv_event_location)
        private val tvEventDescription: AppCompatTextView  = itemView.findViewById(R.id.tv_event_description)
        private val ivEventImage: AppCompatImageView = itemView.findViewById(R.id.iv_event_image)
        private val tvToday: AppCompatTextView = itemView.findViewById(R.id.tv_today)

        fun bindTo(event: Event) {
            tvEventName.text = event.name
            tvEventName.visibility = if (event.name.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
            // With both city and state set, they are combined through the format string; with only
            // a city, the city is shown; otherwise the state is used as is, even when it is blank.
            val eventLocation =
                    if (event.state.isNotBlankOrEmpty() && event.city.isNotBlankOrEmpty()) {
                        itemView.context.getString(R.string.format_event_location, event.city, event.state)
                    } else if (event.city.isNotBlankOrEmpty()) {
                        event.city
                    } else {
                        event.state
                    }
            tvEventLocation.text = eventLocation!!
            tvEventLocation.visibility = if (eventLocation.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
            tvEventDescription.text = event.description
            tvEventDescription.visibility = if (event.description.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
            // A missing or empty thumbnail loads the default drawable directly, and the same
            // drawable is shown if loading the given thumbnail fails.
            Glide.with(ivEventImage)
                    .load(
                            if (event.thumbnail.isNullOrEmpty()) R.drawable.eventodefault_img
                            else event.thumbnail
                    )
                    .error(R.drawable.eventodefault_img)
                    .into(ivEventImage)
            tvEventDateRange.text = TimeUtils.getDateRange(event.dateFrom, event.dateTo)
            val isInProgress = TimeUtils.isTodayRange(event.dateFrom, event.dateTo)
            // INVISIBLE, unlike GONE, keeps the badge's space, so rows line up whether or not the
            // event is happening today.
            tvToday.visibility = if (isInProgress) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Overloads ListAdapter.submitList: a null list submits an empty list, which clears the
     * adapter.
     */
    fun submitList(
            context: Context,
            list: List<Event>?
    ) {
        val listAny: MutableList<Any> = mutableListOf()
        insertHeaders(context, listAny, list)
        submitList( listAny)
    }

    /**
     * Fills listAny with up to two sections, current events first and then past ones, and keeps
     * the input order within each section. For example, [A past, B current] gives [current
     * heading, B, past heading, A]. A section with no events gets no heading.
     */
    private fun insertHeaders(
            context: Context,
            listAny: MutableList<Any>,
            list: List<Event>?
    ) {
        val pastEvents: MutableList<Event> = mutableListOf()
        val currentEvents: MutableList<Event> = mutableListOf()
        //Split past and new events
        list?.forEach { event ->
            if (Utils.isPresentOrFuture(event.dateFrom, event.dateTo)) {
                currentEvents.add(event)
            } else {
                pastEvents.add(event)
            }
        }
        if (currentEvents.isNotEmpty()) {
            listAny.add(context.getString(R.string.current_events))
            listAny.addAll(currentEvents)
        }
        if (pastEvents.isNotEmpty()) {
            listAny.add(context.getString(R.string.past_events))
            listAny.addAll(pastEvents)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADING = 1
        private const val VIEW_TYPE_EVENT = 2

        /**
         * Two headings match only by equal text, and two events match by id. A heading compared
         * with an event, or any other pairing, is always a different item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is String && newItem is String) {
                    oldItem == newItem
                } else {
                    oldItem is Event && newItem is Event && oldItem.id == newItem.id
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }
        }
    }

}
