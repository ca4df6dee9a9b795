/*
 * Binds one trivia row and reports taps on it. bind stores the trivia for the click listener and
 * picks the rounded background from the row's place in its group. It then shows one of three
 * states: finished with a relative end time, a contest with its winner count, or an open trivia
 * with a countdown. The caller decides through showHeader whether the section header appears above
 * the row.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.databinding.ItemTriviaBinding
import mx.com.lormetro.eventtoapp.util.TimeUtils

class TriviaViewHolder(private val binding: ItemTriviaBinding,
                       private val onClick: (Trivia)->Unit): RecyclerView.ViewHolder(binding.root)  {
    /**
     * Set by bind and read at tap time, so a recycled holder reports the trivia it last showed;
     * before any bind, taps do nothing.
     */
    private var currentTrivia: Trivia? = null

    init {
        itemView.setOnClickListener { currentTrivia?.let(onClick) }
    }

    fun bind(trivia: Trivia, position: Int, size: Int, showHeader: Boolean) {
        currentTrivia = trivia

        val isTestFinished = trivia.finished == 1
        val isContest = trivia.type == 1

        bindBackground(position, size)

        binding.apply {
            name.text = trivia.name
            completed.visibility = when(trivia.answered) {
                1 -> View.VISIBLE
                else -> View.GONE
            }
            header.apply {
                visibility = if(showHeader) View.VISIBLE else View.GONE
                text = if(isTestFinished) "Finalizadas" else "Trivias disponibles"
            }

            if(isTestFinished) {
                binding.finishesIn.visibility = View.GONE
                binding.countdown.visibility = View.GONE
                binding.winners.visibility = View.GONE
                binding.finished.apply {
                    visibility = View.VISIBLE
                    // endDate is in epoch seconds. It is converted to milliseconds, compared with
                    // now at a one-second minimum resolution and lowercased. A null endDate or any
                    // exception leaves the text null, so the view shows nothing.
                    text = try {
                        trivia.endDate?.let {
                            itemView.context.getString(R.string.trivia_finished_relative_time, DateUtils.getRelativeTimeSpanString(Instant.ofEpochSecond(it).toEpochMilli(), Instant.now().toEpochMilli(), 1000).toString().lowercase())
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            } else {
                if(isContest) {
                    binding.winners.visibility = View.VISIBLE
                    binding.winners.text = itemView.context.getString(R.string.first_x_winners, trivia.totalWinners)
                    binding.countdown.visibility = View.GONE
                } else {
                    // The remaining time is set on every bind before start, since a recycled view
                    // may still hold another trivia's value.
                    binding.countdown.remaining = TimeUtils.zonedTime(trivia.remaining)
                    binding.countdown.start()
                    binding.countdown.visibility = View.VISIBLE
                    binding.winners.visibility = View.GONE
                }

                binding.finishesIn.visibility = View.VISIBLE
                binding.finished.visibility = View.GONE
            }
        }
    }

    private fun bindBackground(position: Int, size: Int) {
        // With size 3, positions 0, 1 and 2 get top, middle and bottom; a lone row gets the shape
        // with both ends.
        val backgroundRes =
            when {
                size == 1 -> R.drawable.item_trivia_top_bottom
                position == 0 -> R.drawable.item_trivia_top
                position == size - 1 -> R.drawable.item_trivia_bottom
                else -> R.drawable.item_trivia_middle
            }
        itemView.background = ContextCompat.getDrawable(itemView.context, backgroundRes)
    }
}
