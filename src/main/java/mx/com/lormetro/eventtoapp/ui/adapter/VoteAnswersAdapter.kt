/*
 * Shows vote answers as a single-choice list. A tap goes from VoteAnswerViewHolder to itemClicked,
 * which sets currentSelection. Its setter notifies the old and new rows, and onBindViewHolder then
 * checks only the row whose position equals currentSelection. The chosen answer's label is passed
 * to onAnswerSelected.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer
import mx.com.lormetro.eventtoapp.databinding.ItemVoteSurveySelectableAnswerBinding

class VoteAnswersAdapter(
    private val onAnswerSelected: (String) -> Unit
): ListAdapter<VoteSurveyAnswer, VoteAnswerViewHolder>(DIFF_CALLBACK) {
    /**
     * Position of the checked row, or -1 when none is checked. Moving from 2 to 4 rebinds rows 2
     * and 4, unchecking 2 and checking 4.
     */
    private var currentSelection: Int = -1
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(field)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteAnswerViewHolder {
        val binding = ItemVoteSurveySelectableAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VoteAnswerViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: VoteAnswerViewHolder, position: Int) {
        val item = getItem(position)

        with(holder) {
            binding.answerLabel.apply {
                text = item.label
                isChecked = currentSelection == position
            }
            // The root's selected state is set from the same comparison as the check, so both
            // always agree for a row.
            binding.root.isSelected = currentSelection == position
        }
    }

    internal fun itemClicked(position: Int) {
        // The holder may be detached from the adapter while the list is updating
        if (position == RecyclerView.NO_POSITION)
            return

        currentSelection = position

        onAnswerSelected(getItem(position).label)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VoteSurveyAnswer>() {
            // Answers are matched by id, and equality decides whether a matched row is rebound.
            override fun areItemsTheSame(
                oldItem: VoteSurveyAnswer,
                newItem: VoteSurveyAnswer
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: VoteSurveyAnswer,
                newItem: VoteSurveyAnswer
            ): Boolean = oldItem == newItem
        }
    }
}
