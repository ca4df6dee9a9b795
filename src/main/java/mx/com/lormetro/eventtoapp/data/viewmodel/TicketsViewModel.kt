/*
 * Serves the ticket screens: ObjectBox-backed LiveData for an event's available tickets, its
 * redeemed tickets and a single ticket, plus a coroutine that asks the server for a ticket token.
 * Every query reads the box store held by the application object, so the passed Context's
 * application context must be an EventtoApplication. The token fetch raises the spinner around the
 * network call, shows a server error's message in the snackbar and sends the user to login on a
 * special status.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Ticket
import mx.com.lormetro.eventtoapp.data.model.Ticket_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.data.network.SpecialStatusException

class TicketsViewModel : FetchInternalDataViewModel() {

    private val _fetchTicketToken = MutableLiveData<Boolean>()
    private var availableTicketsLiveData: ObjectBoxLiveData<Ticket>? = null
    private var redeemedTicketsLiveData: ObjectBoxLiveData<Ticket>? = null
    private var ticketDetailLiveData: ObjectBoxLiveData<Ticket>? = null

    /**
     * Each call builds a new query for tickets with a matching eventId and isAvailable true, and
     * replaces the stored LiveData, so repeated calls return distinct LiveData objects.
     */
    fun getAvailableTickets(context: Context, eventId: Long): ObjectBoxLiveData<Ticket> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        val availableTicketsQuery = boxStore.boxFor(Ticket::class.java).query()
                .equal(Ticket_.eventId, eventId)
                .equal(Ticket_.isAvailable, true)
                .build()
        availableTicketsLiveData = ObjectBoxLiveData(availableTicketsQuery)

        return availableTicketsLiveData!!
    }

    /**
     * Same as getAvailableTickets but with isAvailable false, so each ticket of an event falls in
     * exactly one of the two lists.
     */
    fun getRedeemedTickets(context: Context, eventId: Long): ObjectBoxLiveData<Ticket> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        val redeemedTicketsQuery = boxStore.boxFor(Ticket::class.java).query()
                .equal(Ticket_.eventId, eventId)
                .equal(Ticket_.isAvailable, false)
                .build()
        redeemedTicketsLiveData = ObjectBoxLiveData(redeemedTicketsQuery)

        return redeemedTicketsLiveData!!
    }

    fun getTicketById(context: Context, ticketId: Long): ObjectBoxLiveData<Ticket> {
        // The query is built on the first call only; later calls return that same LiveData.
        if (ticketDetailLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val ticketQuery = boxStore.boxFor(Ticket::class.java).query()
                    .equal(Ticket_.id, ticketId)
                    .build()
            ticketDetailLiveData = ObjectBoxLiveData(ticketQuery)
        }

        return ticketDetailLiveData!!
    }

    fun fetchTicketToken(context: Context, eventId: Long, ticketId: Long){
        uiScope.launch {
            try {
                // Set before the request and cleared in finally, so it also drops after either
                // handled error or any other exception.
                _spinner.value = true

                val r = NetworkOperations.fetchTicketToken(context, eventId, ticketId)

                _fetchTicketToken.value = r

            } catch (ce: ServerCommunicationError) {
                _snackBar.value = ce.message
            } catch (se: SpecialStatusException) {

                goToLogin(context)

            } finally {
                _spinner.value = false
            }
        }
    }
}
