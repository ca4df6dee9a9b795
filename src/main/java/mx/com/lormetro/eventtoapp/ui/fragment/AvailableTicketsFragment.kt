/*
 * Shows the tickets of one event in a list, either the available ones or the redeemed ones,
 * depending on a flag in the fragment arguments. newInstance stores the event id and the flag, and
 * two lazy properties read them back on first use. onViewCreated builds the adapter and the
 * RecyclerView before calling updateUI. updateUI observes the matching view-model query and
 * switches between the list and an empty-state message. Tapping a ticket opens
 * TicketDetailActivity with that ticket's id.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Ticket
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.TicketsViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentAvailableTicketsBinding
import mx.com.lormetro.eventtoapp.ui.activity.TicketDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.TicketAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline

class AvailableTicketsFragment: BaseLoadingFragment() {

    private val model: TicketsViewModel by viewModels()
    private var binding by autoCleared<FragmentAvailableTicketsBinding>()
    /**
     * Assigned in onViewCreated; the observers in updateUI call submitList on it, so it must exist
     * before they run.
     */
    private lateinit var ticketsAdapter: TicketAdapter

    /**
     * Falls back to 0 when there is no arguments bundle; Bundle.getLong also returns 0 when the
     * key is missing.
     */
    val eventId by lazy {
        arguments?.getLong("event_id") ?: 0L
    }

    /**
     * True only when there is no arguments bundle at all; a bundle without this key makes
     * getBoolean return false.
     */
    val isAvailable by lazy {
        arguments?.getBoolean(IS_AVAILABLE)?: true
    }

    override fun requireModel(): BaseViewModel = model

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        binding = FragmentAvailableTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click callback passes only the ticket id, so the detail screen must look up the rest
        // from that id.
        ticketsAdapter = TicketAdapter{ ticket: Ticket ->
            val intent = Intent(requireContext(), TicketDetailActivity::class.java)
            intent.putExtra("ticket_id", ticket.id)
            startActivity(intent)
        }
        binding.recyclerTickets.adapter = ticketsAdapter
        binding.recyclerTickets.setHasFixedSize(true)
        binding.recyclerTickets.addItemDecoration(
            OffsetDecoration(
                requireContext(), R.dimen.tickets_padding_sides, R.dimen.tickets_padding_top_bottom,
                R.dimen.tickets_padding_sides, R.dimen.tickets_padding_top_bottom
            )
        )
        // Called last so that the adapter and decoration exist before the first emission arrives.
        updateUI()
    }

    /**
     * Both branches bind their observer to viewLifecycleOwner, so updates stop when the view is
     * destroyed.
     */
    fun updateUI(){
        if (isAvailable){
            model.getAvailableTickets(requireContext(), eventId).observe(viewLifecycleOwner) { tickets ->
                tickets?.let {
                    val isEmpty = tickets.isEmpty()
                    binding.empty.isVisible = isEmpty
                    binding.recyclerTickets.isVisible = !isEmpty
                    // An empty list while offline shows the no-internet text. An empty list while
                    // online shows the no-tickets text with a ticket icon above it. Only a
                    // non-empty list reaches submitList.
                    if (isEmpty && !requireContext().isDeviceOnline())
                        binding.empty.setText(R.string.error_no_internet)
                    else if (isEmpty && requireContext().isDeviceOnline()){
                        binding.empty.setText(R.string.ticket_no_tickets)
                        // The four arguments are left, top, right and bottom, so the icon sits
                        // above the text.
                        binding.empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ticket, 0, 0)
                    }
                    else
                        ticketsAdapter.submitList(tickets)
                }
            }
        } else {
            // Same flow as the available branch, but with the never-redeemed message for an empty
            // list.
            model.getRedeemedTickets(requireContext(), eventId).observe(viewLifecycleOwner) { tickets ->
                tickets?.let {
                    val isEmpty = tickets.isEmpty()
                    binding.empty.isVisible = isEmpty
                    binding.recyclerTickets.isVisible = !isEmpty
                    if (isEmpty && !requireContext().isDeviceOnline())
                        binding.empty.setText(R.string.error_no_internet)
                    else if (isEmpty && requireContext().isDeviceOnline()) {
                        binding.empty.setText(R.string.ticket_have_not_redeemed)
                        binding.empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ticket, 0, 0)
                    }
                    else
                        ticketsAdapter.submitList(tickets)
                }
            }
        }
    }

    companion object {
        private const val IS_AVAILABLE = "isAvailable"
        /**
         * These keys must match the ones read by eventId and isAvailable.
         */
        fun newInstance(eventId: Long, isAvailable: Boolean): AvailableTicketsFragment {
            val args = Bundle()
            val fragment = AvailableTicketsFragment()
            args.putLong("event_id", eventId)
            args.putBoolean(IS_AVAILABLE, isAvailable)
            fragment.arguments = args
            return fragment
        }
    }

}
