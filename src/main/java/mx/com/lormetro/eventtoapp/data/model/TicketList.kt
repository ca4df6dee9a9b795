/*
 * Wraps the ticket list that Gson reads from the JSON key tickets.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class TicketList(
    @SerializedName("tickets")
    val list: List<Ticket>
)
