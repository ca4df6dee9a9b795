/*
 * Holds one selectable answer row. binding is public so VoteAnswersAdapter can fill it, and taps
 * send the row's current position to itemClicked.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.databinding.ItemVoteSurveySelectableAnswerBinding

class VoteAnswerViewHolder(
    val binding: ItemVoteSurveySelectableAnswerBinding,
    private val adapter: VoteAnswersAdapter
): RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { adapter.itemClicked(bindingAdapterPosition) }
    }
}
