/*
 * Shows a session's questions as one flat list mixing String date headers and Question rows, with
 * headers pinned while scrolled past. Assigning sessionQuestions rebuilds that merged list and
 * hands it to an AsyncListDiffer, whose currentList alone drives item count, view type and
 * binding. getItemViewType returns a layout id per element type, onCreateViewHolder maps that id
 * back to a holder, and onBindViewHolder casts the element at the same position to match.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.databinding.ItemQuestionHeaderBinding
import mx.com.lormetro.eventtoapp.databinding.ItemQuestionInfoBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeaders
import mx.com.lormetro.eventtoapp.ui.adapter.QuestionViewHolder.HeaderViewHolder
import mx.com.lormetro.eventtoapp.ui.adapter.QuestionViewHolder.QuestionInfoViewHolder
import mx.com.lormetro.eventtoapp.util.TimeUtils

class QuestionsAdapter(
    private val context: Context,
    private val likeClick: (questionId: Long) -> Unit
) : RecyclerView.Adapter<QuestionViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {

    var sessionQuestions = listOf<Question>()
        set(value) {
            // The field is stored first because buildMergedList is passed the property, which
            // reads this backing field.
            field = value
            // The diff runs off the main thread, so currentList and the rows change only once it
            // finishes, not when this setter returns.
            differ.submitList(buildMergedList(sessionQuestions))
        }

    private val differ = AsyncListDiffer(this, QuestionDiffCallback)

    /**
     * Runs after differ is set, since differ is declared above it; with the default empty
     * sessionQuestions this submits an empty list.
     */
    init {
        differ.submitList(buildMergedList())
    }

    private var stuckHeaderElevation: Float = context.resources.getDimension(R.dimen.card_elevation)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): QuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_question_info -> QuestionInfoViewHolder(
                ItemQuestionInfoBinding.inflate(inflater, parent, false),
                likeClick
            )
            R.layout.item_question_header -> HeaderViewHolder(
                ItemQuestionHeaderBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: QuestionViewHolder,
        position: Int,
    ) {
        when (holder) {
            is QuestionInfoViewHolder -> {
                val item = differ.currentList[position]
                holder.bind(item as Question)
            }
            is HeaderViewHolder -> {
                val header = differ.currentList[position]
                holder.binding.tvHeader.text = header as String
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is Question -> R.layout.item_question_info
            is String -> R.layout.item_question_header
            else -> throw IllegalStateException(
                "Unknown view type at position $position"
            )
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    // Groups the questions under "today", "yesterday" and per-date header strings
    private fun buildMergedList(questions: List<Question> = sessionQuestions): List<Any> {
        // Stays empty when there are no questions, so nothing is shown, not even headers.
        val list = mutableListOf<Any>()
        if (questions.isNotEmpty()) {
            val todayList = mutableListOf<Question>()
            val yesterdayList = mutableListOf<Question>()
            val datesList = mutableListOf<Question>()

            var currentDate: LocalDate? = null

            val today = LocalDate.now()
            val yesterday = today.minusDays(1)

            for (question in questions) {

                val timestamp = TimeUtils.dateNoTime(question.timestamp).toLocalDate()

                // Any day not before today, including a future one, falls in the today group;
                // yesterday is exactly today minus one day, and both come from the device's
                // current date.
                if (timestamp.isBefore(today)) {
                    if (yesterday == timestamp) {
                        yesterdayList.add(question)
                    } else {
                        datesList.add(question)
                    }
                } else {
                    todayList.add(question)
                }
            }

            if (todayList.isNotEmpty()) {
                list.add(context.getString(R.string.comments_today))
                list.addAll(todayList)
            }

            if (yesterdayList.isNotEmpty()) {
                list.add(context.getString(R.string.comments_yesterday))
                list.addAll(yesterdayList)
            }

            // Older questions keep their input order, and a header is added each time the date
            // differs from the previous one, e.g. dates D, D, E, D give header D, two rows, header
            // E, one row, then header D again with one row.
            for (question in datesList) {
                val date = TimeUtils.dateNoTime(question.timestamp).toLocalDate()
                if (date != currentDate) {
                    currentDate = date
                    // The month abbreviation follows the default locale.
                    val printableDate =
                        DateTimeFormatter.ofPattern("dd MMM yyyy").format(date)
                    list.add(printableDate)
                }

                list.add(question)
            }
        }

        return list
    }

    override fun isStickyHeader(position: Int): Boolean =
        getItemViewType(position) == R.layout.item_question_header

    override fun setupStickyHeaderView(stickyHeader: View) {
        // Lifts the pinned header to the card elevation so it draws above the rows scrolling under
        // it; teardown puts it back to zero.
        stickyHeader.translationZ = stuckHeaderElevation
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = 0f
    }
}
