/*
 * Shows trivia participants as rows with name, place, a highlight for top-three winners and a
 * marker for the current user. ListAdapter takes the submitted lists and DIFF_CALLBACK decides
 * which rows changed. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * participant at that position to ParticipantViewHolder.bind.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Participant
import mx.com.lormetro.eventtoapp.databinding.ItemTriviaParticipantBinding

class TriviaParticipantsAdapter : ListAdapter<Participant, TriviaParticipantsAdapter.ParticipantViewHolder>(DIFF_CALLBACK) {

    inner class ParticipantViewHolder(private val binding: ItemTriviaParticipantBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(participant: Participant) {
            with(binding) {
                name.text = participant.name
                place.text = participant.place.toString()

                // The highlight needs both conditions. Winner 1 with place 2 gets the yellow row,
                // while winner 1 with place 4 or winner 0 with place 1 gets the default colors.
                // Both branches set the root and place colors because a recycled row keeps
                // whatever it had last.
                if (participant.winner == 1 && participant.place in (1..3)) {
                    root.setBackgroundColor(Color.parseColor("#ffeb90"))
                    place.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.winner_participant_place_color)
                } else {
                    root.setBackgroundColor(Color.parseColor("#f0f0fa"))
                    place.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.default_participant_place_color)
                }

                // Only isYou equal to 1 shows the marker; any other value hides it with GONE,
                // which also frees its space.
                isYou.visibility = when (participant.isYou) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding = ItemTriviaParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Participant>() {
            // Rows are matched by id, and == on the participant decides whether a matched row is
            // rebound.
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Participant, newItem: Participant): Boolean = oldItem == newItem
        }
    }
}
