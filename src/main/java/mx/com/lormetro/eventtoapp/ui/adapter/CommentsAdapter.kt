/*
 * Shows chat comments under sticky day headers. The list mixes String headers and Comment items,
 * and the view type is chosen by the item's runtime class. Callers pass raw comments to
 * submitList(context, list), which groups them into older, yesterday and today. It inserts the
 * headers and then hands the flat list to ListAdapter for diffing. A stuck header is raised by the
 * card elevation while pinned and reset to zero when released.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Comment
import mx.com.lormetro.eventtoapp.ui.StickyHeaders
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.inflate

class CommentsAdapter(context: Context, private val userId: Long) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * Read once at construction from the dimension resource and applied as translationZ to
     * whichever header is currently pinned.
     */
    private var stuckHeaderElevation: Float =
        context.resources.getDimension(R.dimen.card_elevation)

    /**
     * Every String item is a header, so every day heading is sticky.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_HEADING
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = stuckHeaderElevation
    }

    /**
     * Resets the lift so a header that scrolls back into normal flow sits flat like the other
     * rows.
     */
    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = 0f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADING -> HeaderViewHolder(parent.inflate(R.layout.item_event_header))
            // The user id is handed to each comment holder so it can tell the user's own messages
            // from others.
            VIEW_TYPE_COMMENT -> CommentViewHolder(parent.inflate(R.layout.item_comment), userId)
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any non-String item is treated as a comment; onBindViewHolder casts it to Comment.
        return if (getItem(position) is String) VIEW_TYPE_HEADING else VIEW_TYPE_COMMENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.bindTo(item as String)
            is CommentViewHolder -> holder.bindTo(item as Comment)
        }
    }

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Builds the mixed header and comment list from raw comments; a null or empty list results in
     * an empty list.
     */
    fun submitList(context: Context, list: List<Comment>?) {
        val items = mutableListOf<Any>()
        insertHeaders(context, items, list)
        submitList(items)
    }

    /**
     * Order of the output is older comments first, then yesterday, then today. Within each group,
     * comments keep the order they had in the input list.
     */
    private fun insertHeaders(context: Context, items: MutableList<Any>, list: List<Comment>?) {
        val todayComments = mutableListOf<Comment>()
        val yesterdayComments = mutableListOf<Comment>()
        val olderComments = mutableListOf<Comment>()

        // Uses the device's current date, so a comment moves from today to yesterday after
        // midnight only when the list is resubmitted.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)

        list?.forEach { comment ->
            val localDate = TimeUtils.dateNoTime(comment.sentDate).toLocalDate()
            // Anything not before today, including a sent date in the future, lands in the today
            // group.
            if (localDate.isBefore(today)) {
                if (yesterday == localDate) {
                    yesterdayComments.add(comment)
                } else {
                    olderComments.add(comment)
                }
            } else {
                todayComments.add(comment)
            }
        }

        // Starting at null makes the first older comment get a header.
        // After that, a header is added whenever the day differs from the previous comment's.
        var lastSentDate: LocalDate? = null
        // Older comments get one header per run of equal days, not one per distinct day. For input
        // days A, A, B, A the result is header A, two comments, header B, one comment, header A,
        // one comment. Unsorted input therefore repeats headers.
        olderComments.forEach { comment ->
            val localDate = TimeUtils.dateNoTime(comment.sentDate).toLocalDate()
            if (localDate != lastSentDate) {
                lastSentDate = localDate
                // Formats with the default locale, so the month abbreviation follows the device
                // language.
                val sentDate = DateTimeFormatter.ofPattern("dd MMM yyyy").format(localDate)
                items.add(sentDate)
            }
            items.add(comment)
        }

        // These two headers come from string resources and are added only when their group has at
        // least one comment.
        if (yesterdayComments.isNotEmpty()) {
            val yesterdayHeader = context.getString(R.string.comments_yesterday)
            items.add(yesterdayHeader)
            items.addAll(yesterdayComments)
        }

        if (todayComments.isNotEmpty()) {
            val todayHeader = context.getString(R.string.comments_today)
            items.add(todayHeader)
            items.addAll(todayComments)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvHeader = itemView.findViewById<AppCompatTextView>(R.id.tv_header)

        fun bindTo(item: String) {
            tvHeader.text = item
        }
    }

    class CommentViewHolder(itemView: View, private val userId: Long) :
        RecyclerView.ViewHolder(itemView) {

        private val viewContainer = itemView.findViewById<View>(R.id.container)
        private val tvComment = itemView.findViewById<AppCompatTextView>(R.id.tv_message)
        private val tvSentBy = itemView.findViewById<AppCompatTextView>(R.id.tv_sent_by)
        private val tvTimeSent = itemView.findViewById<AppCompatTextView>(R.id.tv_time_sent)

        fun bindTo(comment: Comment) {
            // status == 0 ? Show deleted message : show comment
            if (comment.status == 0) {
                tvComment.text = itemView.context.getString(R.string.comment_deleted)
                tvSentBy.visibility = View.INVISIBLE
            } else {
                tvComment.text = comment.comment
                tvSentBy.visibility = View.VISIBLE
            }
            // The sender name is still set for deleted comments, but it is kept invisible while
            // the row keeps its layout space.
            tvSentBy.text = comment.sentByName
            tvTimeSent.text = TimeUtils.timeString(comment.sentDate)
            // Comments from other users align to the start with the left bubble, and the user's
            // own align to the end with the right bubble. Both branches set the gravity, so a
            // recycled row never keeps the previous row's side.
            if (userId != comment.sentById) {
                viewContainer.setBackgroundResource(R.drawable.chat_bubble_left)
                (viewContainer.layoutParams as LinearLayout.LayoutParams).gravity =
                    Gravity.START
            } else {
                viewContainer.setBackgroundResource(R.drawable.chat_bubble_right)
                (viewContainer.layoutParams as LinearLayout.LayoutParams).gravity =
                    Gravity.END
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADING = 1
        private const val VIEW_TYPE_COMMENT = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // A header and a comment are never the same item. Headers match by their text and
            // comments by id, so a header that changed text is seen as a remove plus an insert.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is String && newItem is String) {
                    oldItem == newItem
                } else if (oldItem is Comment && newItem is Comment) {
                    oldItem.id == newItem.id
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }
        }
    }

}
