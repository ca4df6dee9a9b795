/*
 * Shows a user's event itinerary of flights, hotels and transports in a sticky-header list, with a
 * spinner of dates above it. onViewCreated wires the list adapter, spinner and swipe-to-refresh to
 * AgendaViewModel, then calls fetchItinerary. Each fetchItineraryData emission reloads the full
 * itinerary into agendaLiveData. That refills the list and spinner, and picking a spinner date
 * asks for that day's items, which arrive on filteredAgendaLiveData. Rows can open
 * ItineraryDetailActivity or add a calendar entry.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import java.time.Instant
import java.time.ZoneId
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.viewmodel.AgendaViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentMyItineraryBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeadersLinearLayoutManager
import mx.com.lormetro.eventtoapp.ui.activity.ItineraryDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AgendaAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.DatesAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.addToCalendar
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import mx.com.lormetro.eventtoapp.util.snackbar

class MyItineraryFragment : BaseLoadingFragment() {
    /**
     * Hands the base loading fragment the same AgendaViewModel this fragment observes.
     */
    override fun requireModel(): BaseViewModel = viewModel

    /**
     * Assigned in onCreateView and read only from view callbacks and observers tied to
     * viewLifecycleOwner.
     */
    private var binding by autoCleared<FragmentMyItineraryBinding>()

    private val viewModel by viewModels<AgendaViewModel>()

    /**
     * requireArguments throws if the fragment was not given arguments, so create it through
     * newInstance, which stores the id under the same "event_id" key.
     */
    private val eventId by lazy {
        requireArguments().getLong("event_id")
    }

    private lateinit var agendaAdapter: AgendaAdapter

    companion object {
        fun newInstance(eventId: Long): MyItineraryFragment =
            MyItineraryFragment().apply {
                arguments = Bundle().apply { putLong("event_id", eventId) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMyItineraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built in onViewCreated, so the lateinit field is ready before any observer below can
        // call submitList.
        agendaAdapter =
            AgendaAdapter(
                requireContext(),
                object : AgendaAdapter.OnSessionClickListener {
                    override fun onSessionItemClick(item: Session) {

                    }

                    override fun onSessionFavoriteClick(item: Session) {

                    }

                    override fun onCalendarAddClick(item: Any) {
                        if (item is Flight) {
                            // Flight dates are epoch seconds, while addToCalendar takes
                            // milliseconds, so 1_700_000_000 s becomes 1_700_000_000_000 ms.
                            // ZoneId.of throws if item.timezone is not a valid zone id.
                            val departureInstant =
                                Instant.ofEpochSecond(item.departureDate)
                            val arrivalInstant =
                                Instant.ofEpochSecond(item.arrivalDate)

                            addToCalendar(
                                item.airline,
                                item.flightNumber,
                                departureInstant.toEpochMilli(),
                                arrivalInstant.toEpochMilli(),
                                ZoneId.of(item.timezone)
                            )
                        } else if (item is Hotel) {
                            // A hotel of type 2 is added at its check-in time, and every other
                            // type at its checkout time.
                            val date = if (item.type == 2) Instant.ofEpochSecond(item.checkin)
                            else Instant.ofEpochSecond(item.checkout)

                            // End time keeps its default
                            addToCalendar(
                                item.name,
                                item.address,
                                date.toEpochMilli(),
                                zoneId = ZoneId.of(item.timezone)
                            )
                        } else if (item is Transport) {
                            // Transports have a single date, and the title joins departure and
                            // arrival through the format_space string.
                            val date = Instant.ofEpochSecond(item.date)

                            // Description and end time keep their defaults
                            addToCalendar(
                                getString(R.string.format_space, item.departure, item.arrival),
                                startDateMillis = date.toEpochMilli(),
                                zoneId = ZoneId.of(item.timezone)
                            )
                        }

                    }
                },
                object : AgendaAdapter.OnItineraryClickListener {
                    override fun onItineraryItemClick(item: Any) {
                        // Detail type codes are 3 for Flight, 2 for Hotel and 1 for Transport, and
                        // any item that is neither a Flight nor a Hotel is cast to Transport.
                        val id: Long
                        val type: Int
                        if (item is Flight) {
                            id = item.id
                            type = 3
                        } else if (item is Hotel) {
                            id = item.id
                            type = 2
                        } else {
                            id = (item as Transport).id
                            type = 1
                        }

                        val args = Bundle().apply {
                            putInt("itinerary_type", type)
                            // ItineraryDetailActivity must read the id under this exact
                            // "itineary_id" key.
                            putLong("itineary_id", id)
                        }
                        val intent = Intent(context, ItineraryDetailActivity::class.java).apply {
                            putExtras(args)
                        }
                        startActivity(intent)
                    }
                }, true
            )

        binding.recyclerView.apply {
            adapter = agendaAdapter
            layoutManager =
                StickyHeadersLinearLayoutManager<AgendaAdapter>(context)
            addItemDecoration(
                OffsetDecoration(
                    context, R.dimen.sessions_padding_horizontal,
                    R.dimen.sessions_padding_vertical, R.dimen.sessions_padding_horizontal,
                    R.dimen.sessions_padding_vertical
                )
            )
            // Turning off the item animator means whole-list replacements from submitList appear
            // without change animations.
            itemAnimator = null
        }
        val snapAdapter = DatesAdapter(requireContext())
        binding.spinnerItineraryDates.apply {
            adapter = snapAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Choosing a date requests that day's itinerary, and the result reaches the
                    // adapter through filteredAgendaLiveData.
                    val date = snapAdapter.getItem(position)
                    date?.let {
                        viewModel.getMyItinerary(requireContext(), eventId, date.date)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
        // A null or empty itinerary hides the list and the date spinner and shows the empty view.
        viewModel.agendaLiveData.observe(viewLifecycleOwner, Observer {
            val hasItinerary = !it.isNullOrEmpty()
            binding.recyclerView.isVisible = hasItinerary
            binding.empty.isVisible = !hasItinerary
            binding.wrapperSpinner.isVisible = hasItinerary
            if (hasItinerary) {
                agendaAdapter.submitList(true, it!!.toList())
                // The spinner dates are derived from the full itinerary, so they are rebuilt on
                // every full reload.
                val dates = Utils.getAgendaSpinnerUniqueDates(requireContext(), it)
                snapAdapter.swapItems(dates)

            }
        })
        viewModel.filteredAgendaLiveData.observe(viewLifecycleOwner, Observer {
            agendaAdapter.submitList(false, it)
        })
        viewModel.fetchItineraryData.observe(viewLifecycleOwner, Observer {
            viewModel.getMyItinerary(requireContext(), eventId)
            if (binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = false
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Offline, the refresh indicator is stopped at once and a snackbar is shown, because
            // no fetch will follow to clear it.
            if (requireContext().isDeviceOnline()) viewModel.fetchItinerary(
                requireContext(),
                eventId
            )
            else {
                binding.swipeRefreshLayout.isRefreshing = false
                snackbar(R.string.error_no_internet)
            }
        }
        // Runs on every view creation, including after the fragment returns from the back stack,
        // so the itinerary is fetched again each time.
        viewModel.fetchItinerary(requireContext(), eventId)
    }
}
