/*
 * Binds one result row of an evaluation survey: a "question n of total" line, the question label,
 * and a nested list of its answers. The nested list is marked against the user's answers map.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.decorator.LinearMarginDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyResultAnswerBinding
import mx.com.lormetro.eventtoapp.util.toDp

class AnswersResultViewHolder(
    private val binding: ItemEvaluationSurveyResultAnswerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        question: EvaluationSurveyQuestion,
        totalQuestions: Int,
        userAnswers: HashMap<Long, Long>,
        answers: List<EvaluationSurveyAnswer>
    ) {
        // Uses the row's adapter position, 0-based, plus one; the first row of 5 questions formats
        // with 1 and 5.
        binding.questionNumber.text = itemView.context.getString(
            R.string.format_question_number,
            bindingAdapterPosition + 1,
            totalQuestions
        )
        binding.questionLabel.text = question.label
        // A fresh nested adapter is built on every bind, so a recycled row never shows answers
        // left over from its previous question.
        val adapter = EvaluationResultAnswersAdapter(question, userAnswers)
        adapter.submitList(answers)
        with(binding.answers) {
            this.adapter = adapter
            // A recycled row keeps its decoration; adding another would double the margins.
            if (itemDecorationCount == 0) addItemDecoration(LinearMarginDecoration.create(itemView.resources.toDp(16)))
        }
    }

}
