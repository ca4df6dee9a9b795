package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.lormetro.eventtoapp.data.model.Trivia

/**
 * Trivia items match by id. A matched item is redrawn only when equals reports a change.
 */
internal object DiffCallback : DiffUtil.ItemCallback<Trivia>() {

    override fun areItemsTheSame(oldItem: Trivia, newItem: Trivia): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Trivia, newItem: Trivia): Boolean {
        return oldItem == newItem
    }

}
