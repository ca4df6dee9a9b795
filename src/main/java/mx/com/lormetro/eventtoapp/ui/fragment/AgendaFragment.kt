/*
 * Shows an event's agenda of sessions, flights, hotels and transports in a sticky-header list that
 * can be filtered by date and categories. onViewCreated builds the adapter and its click
 * listeners, registers observers on the view models, and then calls updateUI, which asks
 * AgendaViewModel for data using the fragment's current filter state. The observers switch between
 * the list and the empty message and submit each result to the adapter. updateFilter, a favourite
 * toggle and a change to the shared favourites all reload through updateUI.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import io.objectbox.reactive.DataSubscriptionList
import java.time.Instant
import java.time.ZoneId
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.viewmodel.AgendaViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SharedViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentAgendaBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeadersLinearLayoutManager
import mx.com.lormetro.eventtoapp.ui.activity.ItineraryDetailActivity
import mx.com.lormetro.eventtoapp.ui.activity.SessionDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AgendaAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.addToCalendar
import mx.com.lormetro.eventtoapp.util.clearAdding
import mx.com.lormetro.eventtoapp.util.snackbar

class AgendaFragment : BaseLoadingFragment() {

    // BINDING



    private var binding: FragmentAgendaBinding by autoCleared()

    // VARS

    private val agendaData = mutableListOf<Any>()
    /**
     * Only cancelled in onDestroy, so anything added here lives until the fragment itself is
     * destroyed, not just its view.
     */
    private val subscriptions = DataSubscriptionList()
    /**
     * Zero means no date filter. The observers read it to decide whether to show the no-results
     * message and whether to show section headers.
     */
    private var filterDate = 0L
    /**
     * An empty list means no category filter. updateFilter refills this same instance, which
     * updateUI then passes to the model.
     */
    private val filterCategories: MutableList<Long> = ArrayList()

    private val model: AgendaViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun requireModel(): BaseViewModel = model

    /**
     * Read once, on first access. If there are no arguments it falls back to 0.
     */
    val eventId by lazy { arguments?.getLong("event_id") ?: 0L }

    companion object {
        /**
         * Stores the id under the key that eventId reads back. The same key later forwards the id
         * to SessionDetailActivity.
         */
        fun newInstance(eventId: Long): AgendaFragment {
            return AgendaFragment().apply {
                arguments = Bundle().apply {
                    putLong("event_id", eventId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgendaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Captured before any observer can overwrite them, so the agendaLiveData observer can
        // bring back the layout's own empty message after a filtered search has replaced it.
        val defaultEmptyText = binding.tvEmptyAgenda.text
        val defaultEmptyDrawables = binding.tvEmptyAgenda.compoundDrawables



        val adapter = AgendaAdapter(context, object : AgendaAdapter.OnSessionClickListener {
            override fun onCalendarAddClick(item: Any) {
                // Every item date is in epoch seconds and is converted to milliseconds for the
                // calendar. Only sessions are added without a zone. The other types pass
                // ZoneId.of(timezone), which throws DateTimeException if the string is not a valid
                // zone id.
                when (item) {
                    is Session -> this@AgendaFragment.addToCalendar(
                        item.name,
                        item.description,
                        Instant.ofEpochSecond(item.dateFrom).toEpochMilli(),
                        Instant.ofEpochSecond(item.dateTo).toEpochMilli(),
                    )
                    is Flight -> {
                        // A flight gets both ends, so its calendar entry spans departure to
                        // arrival.
                        val departure = Instant.ofEpochSecond(item.departureDate)
                        val arrival = Instant.ofEpochSecond(item.arrivalDate)

                        this@AgendaFragment.addToCalendar(
                            item.airline,
                            item.flightNumber,
                            departure.toEpochMilli(),
                            arrival.toEpochMilli(),
                            ZoneId.of(item.timezone),
                        )
                    }
                    is Hotel -> {
                        // Type 2 uses the check-in time, any other type the check-out time
                        val date = item.checkout.takeIf { item.type != 2 } ?: item.checkin

                        // A hotel gets only a start time.
                        this@AgendaFragment.addToCalendar(
                            item.name,
                            item.address,
                            Instant.ofEpochSecond(date).toEpochMilli(),
                            zoneId = ZoneId.of(item.timezone),
                        )
                    }
                    is Transport -> {
                        // The title is the departure and arrival joined through the format_space
                        // string, and the entry has no end time.
                        this@AgendaFragment.addToCalendar(
                            getString(
                                R.string.format_space,
                                item.departure,
                                item.arrival
                            ),
                            startDateMillis = Instant.ofEpochSecond(item.date).toEpochMilli(),
                            zoneId = ZoneId.of(item.timezone),
                        )
                    }
                }
            }

            // The event id travels with the session id, so the detail screen gets both.
            override fun onSessionItemClick(item: Session) {
                startActivity(Intent(this@AgendaFragment.context, SessionDetailActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putLong("session_id", item.id)
                        putLong("event_id", eventId)
                    })
                })
            }

            override fun onSessionFavoriteClick(item: Session) {
                removeSessionFromFavourites(item)
            }
        },
            object : AgendaAdapter.OnItineraryClickListener {
                // Type codes are Flight 3, Hotel 2 and Transport 1. Any item that is neither a
                // Flight nor a Hotel is cast to Transport, so an item of any other class reaching
                // this listener throws ClassCastException.
                override fun onItineraryItemClick(item: Any) {
                    startActivity(Intent(this@AgendaFragment.context, ItineraryDetailActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            val id: Long
                            val itemType: Int

                            if (item is Flight) {
                                id = item.id
                                itemType = 3
                            } else if (item is Hotel) {
                                id = item.id
                                itemType = 2
                            } else {
                                val transport = item as Transport
                                id = transport.id
                                itemType = 1
                            }
                            putInt("itinerary_type", itemType)
                            putLong("itineary_id", id)
                        })
                    })

                }
            })

        binding.apply {
            recyclerAgenda.adapter = adapter
            // The layout manager is typed to AgendaAdapter, which supplies the headers that stick.
            recyclerAgenda.layoutManager = StickyHeadersLinearLayoutManager<AgendaAdapter>(context)
            recyclerAgenda.addItemDecoration(
                OffsetDecoration(
                    context,
                    R.dimen.sessions_padding_horizontal,
                    R.dimen.sessions_padding_vertical,
                    R.dimen.sessions_padding_horizontal,
                    R.dimen.sessions_padding_vertical
                )
            )
        }

        // A favourite toggle reloads the agenda only when the model reports true.
        model.setFavourite.observe(viewLifecycleOwner) {
            if (it == true)
                updateUI()
        }

        // When the result is empty and a filter is set, the text switches to the no-results
        // message and icon. With no filter set, whatever text is current stays. Headers are shown
        // only without a date filter: filterDate 0 gives a headed list, while a chosen day gives a
        // flat one.
        model.filteredAgendaLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isEmpty()) {
                    if (filterDate != 0L || filterCategories.size > 0) {
                        binding.tvEmptyAgenda.apply {
                            setText(R.string.no_search_results)
                            setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                R.drawable.ic_empty_search_results,
                                0,
                                0
                            )
                        }
                    }

                    binding.recyclerAgenda.visibility = View.INVISIBLE
                    binding.tvEmptyAgenda.visibility = View.VISIBLE
                } else {
                    binding.recyclerAgenda.visibility = View.VISIBLE
                    binding.tvEmptyAgenda.visibility = View.GONE
                }
                val showHeaders = filterDate == 0L
                adapter.submitList(showHeaders, it)
            }
        }

        // Keeps a copy of the latest unfiltered result in agendaData before updating the view.
        model.agendaLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                agendaData.clearAdding(it)
                if (it.isEmpty()) {
                    // Unfiltered, the default empty message replaces a no-results one left by a filter.
                    binding.tvEmptyAgenda.apply {
                        text = defaultEmptyText
                        setCompoundDrawablesWithIntrinsicBounds(
                            defaultEmptyDrawables[0],
                            defaultEmptyDrawables[1],
                            defaultEmptyDrawables[2],
                            defaultEmptyDrawables[3]
                        )
                    }
                    binding.recyclerAgenda.visibility = View.INVISIBLE
                    binding.tvEmptyAgenda.visibility = View.VISIBLE
                } else {
                    binding.recyclerAgenda.visibility = View.VISIBLE
                    binding.tvEmptyAgenda.visibility = View.GONE
                }
                val showHeaders = filterDate == 0L
                adapter.submitList(showHeaders, it)
            }
        }


        // The !! throws if this LiveData ever emits null.
        model.fetchItineraryData.observe(viewLifecycleOwner) {
            if (it!!) {
                updateUI()
            }
        }

        // Activity-scoped, so a favourite changed on another screen of the same activity also
        // reloads this list.
        sharedViewModel.userFavoritesObservable.observe(viewLifecycleOwner) {
            if (it != null) {
                updateUI()
            }
        }

        // Runs after every observer above is registered, so the first result is not missed.
        updateUI()
    }


    /**
     * Replaces the contents of the category list rather than the reference, then reloads. Because
     * updateUI calls requireContext, this must only be called while the fragment is attached.
     */
    fun updateFilter(filterDate: Long, filterCategory: List<Long>) {
        this.filterDate = filterDate
        this.filterCategories.apply {
            clear()
            addAll(filterCategory)
        }
        updateUI()
    }

    /**
     * Sends the current event id and filter state. The result arrives through the observers
     * registered in onViewCreated, not as a return value.
     */
    fun updateUI() {
        model.getFilteredAgendaData(
            requireContext(),
            eventId,
            filterDate,
            filterCategories
        )
    }

    /**
     * Toggles rather than only removing. A favorite of 0 is sent as 1, and any other value is sent
     * as 0.
     */
    private fun removeSessionFromFavourites(session: Session) {
        val favorite =
            if (session.favorite == 0) 1
            else 0

        model.setFavourite(
            requireContext(),
            session.eventId,
            session.id,
            favorite,
            session.topic
        )
    }

    /**
     * Cancelled here rather than in onDestroyView, matching the fragment's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptions.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shows the confirmation snackbar for request code 1337 whatever the resultCode is. Other
        // codes are ignored.
        when (requestCode) {

            1337 -> {
                snackbar(R.string.session_added_calendar, 0)
            }
        }
    }


    /**
     * Collects ids from the adapter's whole current list, not only the rows on screen. It returns
     * an empty list if the adapter is missing or not an AgendaAdapter.
     */
    fun getVisibleEventIds(): List<Long> {
        val ids = mutableListOf<Long>()
        (binding.recyclerAgenda.adapter as? AgendaAdapter)?.currentList?.let { items ->
            for (item in items) {
                when (item) {
                    is Session -> ids.add(item.id)
                    is Flight -> ids.add(item.id)
                    is Hotel -> ids.add(item.id)
                    is Transport -> ids.add(item.id)
                }
            }
        }
        // Ids from different item types share one list, so equal ids, such as a session and a
        // hotel both with id 5, collapse to one entry.
        return ids.distinct()
    }

}
