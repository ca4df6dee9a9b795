/*
 * Styles one answer button of a reviewed question by the user's choice. Answers the user did not
 * pick look neutral. The picked answer is styled as incorrect or correct by comparing it with
 * question.correctAnswerId.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyAnswerBinding

class EvaluationResultAnswersViewHolder(
    private val binding: ItemEvaluationSurveyAnswerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        question: EvaluationSurveyQuestion,
        item: EvaluationSurveyAnswer,
        userAnswers: Map<Long, Long?>
    ) {
        // Every branch sets both text and background colors, so a recycled holder never keeps the
        // previous row's colors.
        binding.answerButton.text = item.label
        // The lookup gives the answer id the user chose for this question. A missing entry gives
        // null, which matches no answer with a non-null id, so every row stays neutral.
        when(userAnswers[question.id] != item.id) {
            true -> {
                // Pintar normal
                with(binding.answerButton) {
                    setTextColor(Color.parseColor("#595959"))
                    setBackgroundColor(Color.parseColor("#f0f0fa"))
                }
            }
            else -> {
                // When the pick is wrong, only the picked row is marked. The correct answer's row
                // still takes the neutral branch above.
                when(userAnswers[question.id] != question.correctAnswerId) {
                    true -> {
                        // Respuesta incorrecta
                        with(binding.answerButton){
                            setTextColor(Color.parseColor("#dc2626"))
                            setBackgroundColor(Color.parseColor("#fee2e2"))
                        }
                    }
                    else -> {
                        // Respuesta correcta
                        with(binding.answerButton) {
                            setTextColor(Color.parseColor("#166534"))
                            setBackgroundColor(Color.parseColor("#dcfce7"))
                        }
                    }
                }
            }
        }
    }
}
