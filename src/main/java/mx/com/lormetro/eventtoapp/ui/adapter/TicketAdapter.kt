/*
 * Lists tickets in a TicketView-based row and reports the tapped ticket through onClick. Each
 * holder keeps the bound ticket in currentTicket. The click listener, set once in init, reads that
 * field, so taps follow whatever bind last stored. bind paints the part of the ticket after the
 * divider with the ticket's color. It then switches between an available look (arrow, default text
 * colors) and an unavailable look (scanned date, muted colors).
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vipulasri.ticketview.TicketView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Ticket
import mx.com.lormetro.eventtoapp.util.inflate
import timber.log.Timber

class TicketAdapter(private val onClick: (ticket: Ticket) -> Unit) :
    ListAdapter<Ticket, TicketAdapter.TicketViewHolder>(TicketDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder =
        TicketViewHolder(
            parent.inflate(R.layout.item_ticket),
            onClick
        )

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) =
        holder.bind(getItem(position))

    class TicketViewHolder(
        itemView: View,
        onClick: (ticket: Ticket) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        var currentTicket: Ticket? = null
        private val ticketName: TextView = itemView.findViewById(R.id.ticketName)
        private val ticketDescription: TextView = itemView.findViewById(R.id.ticketDescription)
        private val ticketDate: TextView = itemView.findViewById(R.id.ticketDate)
        private val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        private val ticketView: TicketView = itemView.findViewById(R.id.ticketView)
        // Layout colors are captured before bind changes anything, so the available branch can
        // undo the muted colors left on a recycled holder.
        private val defaultNameColors = ticketName.textColors
        private val defaultDescriptionColors = ticketDescription.textColors

        init {
            itemView.setOnClickListener { currentTicket?.let { onClick(it) } }
        }

        fun bind(ticket: Ticket) {
            currentTicket = ticket
            // Falls back to the accent color when the ticket color can't be parsed
            val drawable: Drawable = try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on
                // anything it cannot read, so a value like "abc" lands in the catch and is logged
                // before the fallback is used.
                ColorDrawable(Color.parseColor(ticket.color))
            } catch (e: Exception) {
                Timber.e(e)
                ColorDrawable(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            }
            ticketView.setBackgroundAfterDivider(drawable)

            ticketName.text = ticket.name
            ticketDescription.text = ticket.description
            if (ticket.isAvailable) {
                ivArrow.visibility = View.VISIBLE
                ticketDate.visibility = View.GONE
                ticketName.setTextColor(defaultNameColors)
                ticketDescription.setTextColor(defaultDescriptionColors)
            } else {
                // The pattern puts the day and the short month on two lines; for example, 5 March
                // shows as "05" over "Mar" in an English locale. scannedDate is read as
                // milliseconds since the epoch and formatted in the device's default time zone.
                val df = SimpleDateFormat("dd\nMMM", Locale.getDefault())
                val date = df.format(Date(ticket.scannedDate))
                ticketDate.text = date
                ivArrow.visibility = View.GONE
                ticketDate.visibility = View.VISIBLE
                // ticketDate only gets a color here because it is hidden in the available branch.
                ticketDate.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.ticket_unavailable_primary_color
                    )
                )
                ticketName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.ticket_unavailable_primary_color
                    )
                )
                ticketDescription.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.ticket_unavailable_desc_color
                    )
                )
            }
        }
    }
}
