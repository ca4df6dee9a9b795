/*
 * Lists participants as a ranked score board, numbering each row by its position and tinting the
 * first three rows as winners. updateData replaces the list with a copy sorted by score, highest
 * first, and redraws every row, while a list given to the constructor is shown in the order given.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Position
import mx.com.lormetro.eventtoapp.databinding.ItemScoresBinding

class RegionalScoresAdapter(
    private var participants: List<Position> = emptyList()
) : RecyclerView.Adapter<RegionalScoresAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScoresBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val participant = participants[position]
        holder.bind(participant, position)
    }

    override fun getItemCount(): Int = participants.size

    fun updateData(newParticipants: List<Position>) {
        // The sort is stable, so equal scores keep their input order and still get consecutive,
        // different rank numbers.
        participants = newParticipants.sortedByDescending { it.score }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemScoresBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Position, listPosition: Int) {
            // Index 0 shows as 1, so the number follows list order rather than the score itself.
            binding.tvNumber.text = (listPosition + 1).toString()
            binding.tvName.text = position.name
            // The score carries a fixed pts suffix, not a localised string.
            binding.tvPoints.text = "${position.score} pts"

            // Aplica el color de ganador al fondo y al textview si es el primer, segundo o tercer puesto de la lista
            if (listPosition == 0 || listPosition == 1 || listPosition == 2) {
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.background_regional_scores_winner)
                )
                binding.tvNumber.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.winner_participant_place_color)
                )
            } else {
                // The normal colours are set explicitly because a recycled holder may still carry
                // winner tints from an earlier top-three row.
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.background_regional_scores_normal)
                )
                binding.tvNumber.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.default_participant_place_color)
                )
            }

        }
    }
}
