/*
 * Binds one survey answer to a button, showing its label and whether it is the chosen answer.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyAnswerBinding

class AnswerViewHolder(
    val binding: ItemEvaluationSurveyAnswerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EvaluationSurveyAnswer, isSelected: Boolean) {
        val answerButton = binding.answerButton
        answerButton.text = item.label
        // The selected state is supplied by the caller on each bind, so the holder keeps no memory
        // of the choice.
        answerButton.isSelected = isSelected
    }

}
