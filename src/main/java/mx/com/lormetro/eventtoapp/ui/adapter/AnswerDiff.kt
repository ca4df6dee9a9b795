package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer

/**
 * Answers match by id. A matched item is redrawn only when equals reports a change.
 */
internal object AnswerDiff : DiffUtil.ItemCallback<EvaluationSurveyAnswer>() {

    override fun areItemsTheSame(oldItem: EvaluationSurveyAnswer, newItem: EvaluationSurveyAnswer): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: EvaluationSurveyAnswer, newItem: EvaluationSurveyAnswer): Boolean {
        return oldItem == newItem
    }

}
