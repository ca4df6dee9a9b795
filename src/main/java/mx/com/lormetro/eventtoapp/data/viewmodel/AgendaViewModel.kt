/*
 * Builds the agenda of one event from local ObjectBox data and runs the related network actions.
 * Each call to getFilteredAgendaData or getMyItinerary subscribes to live queries over sessions,
 * flights, hotels and transports. Every query emission goes through updateList, which replaces
 * that type's entries in one of two shared lists, sorts the list by date with ItinerarySort and
 * posts a copy to agendaLiveData or filteredAgendaLiveData. A date or category filter selects the
 * filtered list. setFavourite and fetchItinerary run server calls on uiScope and report through
 * LiveData, the spinner and the snackbar.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Flight_
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Hotel_
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.Transport_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.util.isPositive

class AgendaViewModel : BaseViewModel() {

    /**
     * Receives the result of fetchItinerary, and false when the server call throws
     * ServerCommunicationError.
     */
    private val _fetchItineraryData = MutableLiveData<Boolean>()

    val fetchItineraryData : LiveData<Boolean> get() = _fetchItineraryData

    /**
     * Unfiltered agenda, posted from allData; filteredAgendaLiveData below is posted from
     * filteredData.
     */
    private val _agendaLiveData = MutableLiveData<List<Any>>()
    val agendaLiveData: LiveData<List<Any>> get() = _agendaLiveData

    private val _filteredAgendaLiveData = MutableLiveData<List<Any>>()
    val filteredAgendaLiveData: LiveData<List<Any>> get() = _filteredAgendaLiveData

    /**
     * itineraryJob is the parent of all four collectors of getFilteredAgendaData. The other three
     * each hold one collector of getMyItinerary, so each method cancels only its own earlier
     * collectors.
     */
    private var itineraryJob: Job? = null
    private var flightJob: Job? = null
    private var hotelJob: Job? = null
    private var transportJob: Job? = null

    private val _setFavourite = MutableLiveData<Boolean>()
    val setFavourite : LiveData<Boolean> get() = _setFavourite

    /**
     * Working lists that mix Session, Flight, Hotel and Transport objects. The two query methods
     * clear them, and updateList edits them.
     */
    private val filteredData: MutableList<Any> = mutableListOf()
    private val allData: MutableList<Any> = mutableListOf()

    /**
     * Changed only through addToData.
     */
    private var totalDataFetched = 0
    private var totalDataFetchedFiltered = 0

    fun getFilteredAgendaData(
        context: Context,
        eventId: Long,
        date: Long = 0,
        filterCategory: List<Long>
    ) {

        // The window is one day from the start, both ends included: date 86_400 gives dateTo
        // 172_799. A date of 0 or less applies no date bound.
        val dateTo =
            if (date.isPositive) Instant.ofEpochSecond(date).plus(1, ChronoUnit.DAYS).epochSecond - 1 else 0L

        // As in getMyItinerary, the target list is cleared first: updateList skips empty results
        // while old entries remain.
        // Stops the collectors of the previous call so its results no longer reach the lists.
        itineraryJob?.cancel()
        // A child of the viewModelScope job, so it ends when the ViewModel is cleared, yet it can
        // be cancelled on its own.
        val job = Job(viewModelScope.coroutineContext[Job])
        itineraryJob = job
        val scope = viewModelScope + job

        (if (date.isPositive || filterCategory.isNotEmpty()) filteredData else allData).clear()

        val box =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)

        // Only the event's sessions with favorite equal to 1 are listed, ordered by start time.
        val sessionQuery = box.query {
            equal(Session_.eventId, eventId)
            equal(Session_.favorite, 1.toLong())
            order(Session_.dateFrom)

            if (date.isPositive) {
                between(Session_.dateFromTZ, date, dateTo)
            }

            // Adds one equal per category id joined by or(); three ids give equal, or, equal, or,
            // equal.
            if (filterCategory.isNotEmpty()) {
                filterCategory.indices.forEach {
                    equal(Session_.category, filterCategory[it])

                    if (it != filterCategory.lastIndex) {
                        or()
                    }
                }
            }
        }

        // Eagerly starts collecting at once in a child scope of viewModelScope. The flow only runs
        // for its updateList side effect and lasts until the next call or until the scope ends.
        sessionQuery.subscribe()
            .toFlow()
            .map {
                // The category list narrows only sessions, but this flag also sends flights,
                // hotels and transports to filteredData when only categories are given.
                val filtered = date.isPositive || filterCategory.size > 0
                updateList(sessions = it, filteredByDate = filtered)
            }
            .shareIn(scope, SharingStarted.Eagerly)

        val boxFlights =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Flight::class.java)

        // Flights, hotels and transports are bounded only by the event and the optional date
        // window.
        val flightQuery =
            boxFlights.query().equal(Flight_.eventId, eventId).order(Flight_.departureDate)

        if (date.isPositive) {
            flightQuery.between(Flight_.dateTZ, date, dateTo)
        }

        flightQuery.build().subscribe()
            .toFlow()
            .map {
                val filtered = date.isPositive || filterCategory.size > 0
                updateList(flights = it, filteredByDate = filtered)
            }
            .shareIn(scope, SharingStarted.Eagerly)

        val boxHotels =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Hotel::class.java)

        val hotelQuery =
            boxHotels.query().equal(Hotel_.eventId, eventId).order(Hotel_.checkin)

        if (date.isPositive) {
            hotelQuery.between(Hotel_.dateTZ, date, dateTo)
        }

        hotelQuery.build().subscribe()
            .toFlow()
            .map {
                val filtered = date.isPositive || filterCategory.size > 0
                updateList(hotels = it, filteredByDate = filtered)
            }
            .shareIn(scope, SharingStarted.Eagerly)

        val boxTransports =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Transport::class.java)

        val transportQuery =
            boxTransports.query().equal(Transport_.eventId, eventId).order(Transport_.date)

        if (date.isPositive) {
            transportQuery.between(Transport_.dateTZ, date, dateTo)
        }

        transportQuery.build().subscribe()
            .toFlow()
            .map {
                val filtered = date.isPositive || filterCategory.size > 0
                updateList(transports = it, filteredByDate = filtered)
            }
            .shareIn(scope, SharingStarted.Eagerly)
    }

    /**
     * Loads flights, hotels and transports only; sessions are not queried here.
     */
    fun getMyItinerary(context: Context, eventId: Long, timestamp: Long = 0) {

        flightJob?.cancel()
        hotelJob?.cancel()
        transportJob?.cancel()

        // Any nonzero timestamp, negative included, counts as filtered here, while
        // getFilteredAgendaData needs a positive date.
        val filtered = timestamp != 0L

        (if (filtered) filteredData else allData)
            .apply { clear() }

        // Uses the same inclusive one-day window as getFilteredAgendaData.
        val dateTo =
            if (filtered) Instant.ofEpochSecond(timestamp).plus(1, ChronoUnit.DAYS).epochSecond - 1 else 0L

        val boxFlights =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Flight::class.java)

        val flightQuery =
            boxFlights.query().equal(Flight_.eventId, eventId).order(Flight_.departureDate)

        if (filtered) {
            flightQuery.between(Flight_.dateTZ, timestamp, dateTo)
        }

        val boxHotels =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Hotel::class.java)

        val hotelQuery =
            boxHotels.query().equal(Hotel_.eventId, eventId).order(Hotel_.checkin)

        if (filtered) {
            hotelQuery.between(Hotel_.dateTZ, timestamp, dateTo)
        }

        val boxTransports =
            (context.applicationContext as EventtoApplication).boxStore.boxFor(Transport::class.java)

        val transportQuery =
            boxTransports.query().equal(Transport_.eventId, eventId).order(Transport_.date)

        if (filtered) {
            transportQuery.between(Transport_.dateTZ, timestamp, dateTo)
        }


        // launchIn returns the Job that the next call cancels. Collectors started by
        // getFilteredAgendaData are not cancelled here, and they write into the same two lists.
        flightJob = flightQuery.build().subscribe()
            .toFlow()
            .onEach {
                updateList(flights = it, filteredByDate = filtered)
            }
            .launchIn(viewModelScope)

        hotelJob = hotelQuery.build().subscribe()
            .toFlow()
            .onEach {
                updateList(hotels = it, filteredByDate = filtered)
            }
            .launchIn(viewModelScope)

        transportJob = transportQuery.build().subscribe()
            .toFlow()
            .onEach {
                updateList(transports = it, filteredByDate = filtered)
            }
            .launchIn(viewModelScope)

    }

    /**
     * Serializes collectors of several queries that can arrive at the same time, since they share
     * both lists and the counters.
     */
    @Synchronized
    private fun updateList(
        sessions: List<Session>? = null,
        flights: List<Flight>? = null,
        hotels: List<Hotel>? = null,
        transports: List<Transport>? = null,
        filteredByDate: Boolean
    ) {

        // The local name shadows the field and points at the list this emission belongs to.
        val filteredData = if (filteredByDate) this.filteredData else allData

        // An empty result is skipped while entries of that type are still listed
        if (sessions != null && (sessions.isNotEmpty() || filteredData.none { it is Session })) {
            // removeAll reports whether old entries of this type were dropped, and addToData
            // records that. Example: with 3 flights listed, an empty flight result is skipped. A
            // result of 2 removes the 3, sets the counter to 4 and adds the 2.
            filteredData.removeAll { it is Session }
                .also { addToData(it, filteredByDate) }
            filteredData.addAll(sessions)
        }

        if (flights != null && (flights.isNotEmpty() || filteredData.none { it is Flight })) {
            filteredData.removeAll { it is Flight }
                .also { addToData(it, filteredByDate) }
            filteredData.addAll(flights)
        }

        if (hotels != null && (hotels.isNotEmpty() || filteredData.none { it is Hotel })) {
            filteredData.removeAll { it is Hotel }
                .also { addToData(it, filteredByDate) }
            filteredData.addAll(hotels)
        }

        if (transports != null && (transports.isNotEmpty() || filteredData.none { it is Transport })) {
            filteredData.removeAll { it is Transport }
                .also { addToData(it, filteredByDate) }
            filteredData.addAll(transports)
        }


        val sort = ItinerarySort()

        // The sort is stable, so items with equal dates keep the order in which they were added.
        Collections.sort(filteredData, sort)

        if (filteredByDate) {
            // postValue may be called off the main thread. A copy is posted so later edits to the
            // working list do not change what observers hold. If several posts arrive before the
            // main thread runs, observers get only the last one.
            _filteredAgendaLiveData.postValue(ArrayList<Any>(filteredData))
        } else {
            _agendaLiveData.postValue(ArrayList<Any>(filteredData))
        }
    }

    /**
     * Sets the counter of the chosen list to 4 when entries were replaced, and otherwise adds one.
     */
    private fun addToData(changed: Boolean, filteredByDate: Boolean) {
        if (filteredByDate) {
            if (changed) totalDataFetchedFiltered = 4 else totalDataFetchedFiltered++
        } else {
            if (changed) totalDataFetched = 4 else totalDataFetched++
        }
    }

    /**
     * Shows the spinner for the call and hides it in finally on both success and failure. Only
     * ServerCommunicationError is caught and its message is shown in the snackbar; setFavourite
     * keeps its old value in that case.
     */
    fun setFavourite(context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String){
        uiScope.launch {
            try {
                _spinner.value = true
                _setFavourite.value = NetworkOperations.setFavourite(context, eventId, sessionId, isFavourite, topic)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Handles the spinner and snackbar the same way as setFavourite, but a failure also posts
     * false so observers still get an answer.
     */
    fun fetchItinerary(context: Context, eventId:Long) {
        uiScope.launch {
            try {
                _spinner.value = true
                _fetchItineraryData.value = NetworkOperations.fetchItinerary(context,eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
                _fetchItineraryData.value = false
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Orders mixed itinerary items ascending by a timestamp taken from each type.
     */
    class ItinerarySort : Comparator<Any> {
        override fun compare(object1: Any, object2: Any): Int {
            val date1 = getDate(object1)
            val date2 = getDate(object2)
            return date1.compareTo(date2)
        }

        /**
         * Hotels of type 2 sort by check-in and all others by check-out. For example, a type-2
         * hotel with checkin 100 goes before a flight departing at 150. Unknown types get 0 and
         * sort ahead of any item with a positive date.
         */
        private fun getDate(itinerary: Any): Long = when (itinerary) {
            is Session -> itinerary.dateFrom
            is Flight -> itinerary.departureDate
            is Hotel -> if (itinerary.type == 2) itinerary.checkin else itinerary.checkout
            is Transport -> itinerary.date
            else -> 0L
        }
    }

}
