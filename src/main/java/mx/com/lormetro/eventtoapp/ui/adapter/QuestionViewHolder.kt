/*
 * Provides the rows of a question list: a header that only exposes its binding, and a question row
 * that shows the author, text, likes and time.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.databinding.ItemQuestionHeaderBinding
import mx.com.lormetro.eventtoapp.databinding.ItemQuestionInfoBinding
import mx.com.lormetro.eventtoapp.util.TimeUtils

sealed class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class HeaderViewHolder(val binding: ItemQuestionHeaderBinding) : QuestionViewHolder(binding.root)
    class QuestionInfoViewHolder(
        val binding: ItemQuestionInfoBinding,
        private val likeClick: (Long) -> Unit
    ) : QuestionViewHolder(binding.root) {

        /**
         * The like listener is set once and reads this field. It does nothing until the first
         * bind.
         */
        private var currentQuestion: Question? = null

        init {
            binding.likesCount.setOnClickListener {
                // Only the question id goes to the callback. The checked state and count change
                // only on the next bind.
                currentQuestion?.let { likeClick(it.id) }
            }
        }

        fun bind(question: Question) {
            currentQuestion = question
            binding.questionAuthor.text = question.author
            binding.questionDescription.text = question.question
            binding.likesCount.text = question.likes.toString()
            binding.likesCount.isChecked = question.isLiked
            // If the timestamp cannot be formatted, the time text is set to null and shows as
            // empty instead of crashing the bind.
            binding.questionTime.text = try {
                TimeUtils.timeString(question.timestamp)
            } catch (e: Exception) {
                null
            }
        }
    }
}
