/*
 * Shows each survey answer as a row with its label, vote count, percentage of a shared vote total
 * and a coloured progress bar. The list comes in through ListAdapter's submitList and is diffed
 * with DIFF_CALLBACK. The total is set apart through totalVotes, which redraws every row. Bar
 * colours are read once from a resource array when the adapter is built.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer
import mx.com.lormetro.eventtoapp.databinding.ItemVoteResultBarBinding

class VoteResultsAdapter(context: Context) :
    ListAdapter<VoteSurveyAnswer, ResultViewHolder>(DIFF_CALLBACK) {

    /**
     * Every row's percentage and bar maximum depend on this total, so setting it rebinds all rows
     * and not just the changed ones.
     */
    var totalVotes = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val progressIndicatorColors = mutableListOf<Int>()

    init {
        // The typed array is recycled once the resource ids are copied, so the ids stay valid
        // after it is released.
        val ta = context.resources.obtainTypedArray(R.array.vote_result_progress_colors)
        repeat(ta.length()) {
            progressIndicatorColors.add(ta.getResourceId(it, 0))
        }
        ta.recycle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder(
            ItemVoteResultBarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) = with(holder.binding) {
        val item = getItem(position)
        // Picks at random from the first three entries, so the array needs at least three colours,
        // and a row may change colour each time it is rebound.
        val progressIndicatorColor = progressIndicatorColors[(0..2).random()]

        label.text = item.label
        totalVotesText.text = "${item.total} votos"

        // With a total of zero, the percentage text and the bar are not touched, which also avoids
        // dividing by zero.
        if (totalVotes > 0) {
            // Integer division truncates: 7 votes of 30 gives 700 / 30 = 23%.
            val percentage = (item.total * 100) / totalVotes
            this.percentageText.text = "$percentage%"

            with(progressIndicator) {
                // Using the vote total as the maximum lets the raw count be the progress, so the
                // bar fills in the same ratio as the percentage.
                max = totalVotes
                setProgressCompat(item.total.toInt(), true)
                setIndicatorColor(
                    ContextCompat.getColor(
                        progressIndicator.context,
                        progressIndicatorColor
                    )
                )
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VoteSurveyAnswer>() {
            override fun areItemsTheSame(
                oldItem: VoteSurveyAnswer,
                newItem: VoteSurveyAnswer
            ): Boolean {
                // Rows match by answer id, so a changed count animates in place instead of
                // counting as a new item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: VoteSurveyAnswer,
                newItem: VoteSurveyAnswer
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
