/*
 * Lists the answers of one question that has already been answered, for review only, with no click
 * handling. The question and the user's answers are fixed when the adapter is built and passed to
 * every row's bind, which picks that row's styling. Answer lists arrive through submitList.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyAnswerBinding

class EvaluationResultAnswersAdapter(
    private val question: EvaluationSurveyQuestion,
    private val userAnswers: Map<Long, Long?>
) : ListAdapter<EvaluationSurveyAnswer, EvaluationResultAnswersViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two answers count as the same item only when both id and surveyQuestionId match. Equal
         * ids under different questions therefore stay separate rows.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EvaluationSurveyAnswer>() {
            override fun areItemsTheSame(
                oldItem: EvaluationSurveyAnswer,
                newItem: EvaluationSurveyAnswer
            ): Boolean {
                return oldItem.id == newItem.id && oldItem.surveyQuestionId == newItem.surveyQuestionId
            }

            override fun areContentsTheSame(
                oldItem: EvaluationSurveyAnswer,
                newItem: EvaluationSurveyAnswer
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationResultAnswersViewHolder {
        val binding = ItemEvaluationSurveyAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EvaluationResultAnswersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EvaluationResultAnswersViewHolder, position: Int) {
        val item = getItem(position)
        // Both question and userAnswers are read-only constructor values, so showing another
        // question or other answers needs a new adapter.
        holder.bind(question, item, userAnswers)
    }
}
