/*
 * Lets ListAdapter match tickets across list updates by id, and redraw a matched row only when
 * Ticket's equals reports a change.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.lormetro.eventtoapp.data.model.Ticket

internal object TicketDiffCallback : DiffUtil.ItemCallback<Ticket>() {

    override fun areItemsTheSame(oldItem: Ticket, newitem: Ticket): Boolean {
        return oldItem.id == newitem.id
    }

    override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
        return oldItem == newItem
    }

}
