/*
 * Lists the survey questions with their result answers through a ListAdapter. Its diff callback
 * matches questions by id and redraws a row only when equals reports a change. Each row is bound
 * with its question, the total item count, the user's choices and the answer list at the same
 * index.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyResultAnswerBinding

/**
 * One row per question, each with its answers; answers[i] holds the answers of the i-th question
 * submitted, and userAnswers maps a question id to the answer the user chose.
 */
class EvaluationSurveyResultAdapter(
    private val userAnswers: HashMap<Long, Long>,
    private val answers: List<List<EvaluationSurveyAnswer>>
) : ListAdapter<EvaluationSurveyQuestion, AnswersResultViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * ListAdapter runs these checks when a new list is submitted, to decide which rows to
         * move, insert or redraw.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EvaluationSurveyQuestion>() {
            override fun areItemsTheSame(
                oldItem: EvaluationSurveyQuestion,
                newItem: EvaluationSurveyQuestion
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: EvaluationSurveyQuestion,
                newItem: EvaluationSurveyQuestion
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersResultViewHolder {
        val binding = ItemEvaluationSurveyResultAnswerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AnswersResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswersResultViewHolder, position: Int) {
        // answers is read by adapter position, so it needs at least as many entries as the
        // submitted list; a shorter list throws IndexOutOfBoundsException when that row is bound.
        holder.bind(getItem(position), itemCount, userAnswers, answers[position])
    }
}
