/*
 * Lists the answers of a survey question as buttons, with at most one selected at a time. A click
 * stores the row's position and sends partial-change payloads to the old and new rows, so only the
 * button's selected state is updated. It then reports the chosen answer's id through onSelected.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyAnswerBinding

class EvaluationAnswersAdapter(
    private val onSelected: (Long) -> Unit
) : ListAdapter<EvaluationSurveyAnswer, AnswerViewHolder>(AnswerDiff) {

    /**
     * Holds an adapter position, not an answer id. NO_POSITION means nothing has been chosen yet.
     */
    private var currentSelection = RecyclerView.NO_POSITION

    /**
     * Tapping row 2 after row 0 sends UncheckPayload to row 0, CheckPayload to row 2, and row 2's
     * id to onSelected. Tapping the selected row again queues Uncheck and then Check for that row,
     * so it stays selected and onSelected fires again.
     */
    private fun setCurrentSelection(value: Int) {
        val previousSelection = currentSelection
        currentSelection = value
        notifyItemChanged(previousSelection, UncheckPayload)
        notifyItemChanged(currentSelection, CheckPayload)
        onSelected(getItem(value).id)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = ItemEvaluationSurveyAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AnswerViewHolder(binding).apply {
            // The listener is attached once per holder and reads bindingAdapterPosition at click
            // time, so a recycled holder reports its current row. Clicks made while the position
            // is unknown are ignored.
            binding.answerButton.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                setCurrentSelection(position)
            }
        }
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = getItem(position)
        // A full bind compares against currentSelection, so rows rebound after scrolling show the
        // right state.
        holder.bind(item, currentSelection == position)
    }

    override fun onBindViewHolder(
        holder: AnswerViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the latest payload is read. With no payload, super falls back to the full bind
        // above.
        when (payloads.lastOrNull()) {
            CheckPayload -> holder.binding.answerButton.isSelected = true
            UncheckPayload -> holder.binding.answerButton.isSelected = false
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }
}
