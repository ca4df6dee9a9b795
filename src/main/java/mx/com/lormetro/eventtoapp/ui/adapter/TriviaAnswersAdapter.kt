/*
 * Shows a trivia question's answers as buttons; tapping one colors it as correct or wrong and
 * passes its id to onClick. The owner sets correctAnswerId, and each inner holder reads it at tap
 * time rather than at bind time, so it must be set before the user taps. bind restores the default
 * label and button colors, so a rebound row loses any earlier correct or wrong coloring.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer
import mx.com.lormetro.eventtoapp.databinding.ItemEvaluationSurveyAnswerBinding

class TriviaAnswersAdapter(
    private val onClick: (answerId: Long) -> Unit
) : ListAdapter<TriviaAnswer, TriviaAnswersAdapter.TriviaAnswerViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Both checks always return false, so every submitted list is treated as entirely new
         * items, and each row is rebound rather than matched and kept.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TriviaAnswer>() {
            override fun areItemsTheSame(oldItem: TriviaAnswer, newItem: TriviaAnswer): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: TriviaAnswer, newItem: TriviaAnswer): Boolean {
                return false
            }
        }
    }

    /**
     * Stays 0 until set, so before then a tap counts as correct only for an answer whose id is 0.
     */
    var correctAnswerId: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriviaAnswerViewHolder =
        TriviaAnswerViewHolder(
            ItemEvaluationSurveyAnswerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: TriviaAnswerViewHolder, position: Int) =
        holder.bind(getItem(position))

    /**
     * Declared inner so the click listener can read the adapter's current correctAnswerId.
     */
    inner class TriviaAnswerViewHolder(private val binding: ItemEvaluationSurveyAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var currentAnswer: TriviaAnswer? = null

        init {
            // Only the tapped button is recolored, and the other buttons keep their default
            // colors. onClick runs after the colors are applied.
            binding.answerButton.setOnClickListener {
                currentAnswer?.let {
                    val isCorrect = it.id == correctAnswerId
                    val backgroundColor = if (isCorrect) {
                        R.color.correct_answer_background_color
                    } else {
                        R.color.wrong_answer_background_color
                    }
                    val textColor = if (isCorrect) {
                        R.color.correct_answer_text_color
                    } else {
                        R.color.wrong_answer_text_color
                    }
                    binding.answerButton.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            backgroundColor
                        )
                    )
                    binding.answerButton.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            textColor
                        )
                    )
                    onClick(it.id)
                }
            }
        }

        fun bind(triviaAnswer: TriviaAnswer) {
            currentAnswer = triviaAnswer
            binding.answerButton.text = triviaAnswer.label
            binding.answerButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.title_text_color))
            binding.answerButton.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.btn_answer_default_color
                )
            )
        }
    }
}
