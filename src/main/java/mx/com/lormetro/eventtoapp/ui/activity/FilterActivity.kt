/*
 * Runs the filter screen for one event's agenda and hands the chosen filter back to the caller as
 * an activity result. It reads the incoming extras (first-time flag, event id, previous date and
 * category choices, optional id list), builds category chips from the view model's LiveData and
 * fills a date spinner from four ObjectBox reactive queries. Those queries feed updateList, which
 * merges sessions, flights, hotels and transports into datesList before reducing it to unique
 * spinner dates. The menu apply action returns the current date and categories, while the clean
 * button returns cleared values. All query subscriptions go into one DataSubscriptionList that
 * onDestroy cancels.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.android.AndroidScheduler
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.reactive.DataSubscriptionList
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Flight_
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Hotel_
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.Transport_
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.FilterViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityFilterBinding
import mx.com.lormetro.eventtoapp.ui.adapter.DatesAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.widget.ChipCloud
import mx.com.lormetro.eventtoapp.ui.widget.ChipListener
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.setHomeAsClose
import timber.log.Timber

class FilterActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityFilterBinding
    private lateinit var datesAdapter: DatesAdapter
    /**
     * Holds a mix of Session, Flight, Hotel and Transport objects. Each updateList call replaces
     * only the entity types it is given.
     */
    private lateinit var datesList: MutableList<Any>
    /**
     * The selected date. It is 0L when the extra is absent, and the clean button also returns 0L.
     */
    private var filterbyDate: Long = 0L
    /**
     * Collects every query subscription so that one cancel() call in onDestroy stops them all.
     */
    private var subscription = DataSubscriptionList()
    private val model: FilterViewModel by viewModels()

    /**
     * The selected category ids. It is seeded from the extras, then changed by the chip listener,
     * and sent back as a LongArray.
     */
    val filterByCategories = mutableListOf<Long>()

    override fun requireModel(): BaseViewModel {
        return model
    }

    /**
     * Runs at construction, so datesList exists before any query result can reach updateList.
     */
    init {
        datesList = mutableListOf()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // right close icon on toolbar
        setHomeAsClose()

        // Adds a bottom margin equal to the navigation bar inset so that content is not drawn
        // under that bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // The adapter is attached before the queries start, because updateList calls swapItems on
        // it.
        datesAdapter = DatesAdapter(this)
        binding.spinnerSessionDates.adapter = datesAdapter


        // get filter data by if empty no filter
        intent.extras?.let {
            // On a first-time visit, frameLayout and the categories label are hidden and only the
            // question text shows.
            val firstTimeFilter = it.getBoolean("event_first_time", false)
            binding.frameLayout.isVisible = !firstTimeFilter
            binding.tvQuestion.isVisible = firstTimeFilter
            binding.tvCategories.isVisible = !firstTimeFilter

            val origin = it.getLong("event_id")
            // Bundle.getLong returns 0L when the key is missing, so a missing key means no date
            // was chosen.
            filterbyDate = it.getLong(FILTER_BY_DATE)
            val filterCategories = it.getLongArray(FILTER_BY_CATEGORIES)
            // An empty list means the queries are not limited by id.
            val visibleEventIds = it.getLongArray(VISIBLE_EVENT_IDS)?.toList() ?: emptyList()

            if (filterCategories != null) {
                filterByCategories.addAll(filterCategories.toList())
            }

            // Starts the date queries before the categories are observed. Results arrive later on
            // the main thread through updateList.
            fetchSessionsAndItineraryData(origin,visibleEventIds)

            // CATEGORÍAS
            val categories = model.getCategories(this, origin)

            // Runs on every emission. It rebuilds the whole chip cloud from the latest category
            // list.
            categories.observe(this) { item ->
                Timber.e("FILTER UI EMIT → categories=${item.size}")
                if (item != null) {

                    // Clears the old chips so that a repeated emission does not add duplicate
                    // chips.
                    binding.chipCloud.removeAllViews()
                    // Stays parallel to the chip order: chip i stands for categoryIds[i], and the
                    // listener below relies on this.
                    val categoryIds = mutableListOf<Long>()

                    for (category in item) {
                        categoryIds.add(category.categoryId)
                        binding.chipCloud.addChip(category.name, category.color)
                    }

                    // Example: categoryIds [7, 3, 9] and filterByCategories [9] select chip 2. A
                    // saved id that is no longer in the list gives index -1 and is skipped.
                    if (filterByCategories.isNotEmpty()) {
                        for (i in 0 until filterByCategories.size) {
                            val index = categoryIds.indexOf(filterByCategories[i])
                            if (index > -1) {
                                binding.chipCloud.setSelectedChip(index)
                            }
                        }
                    }

                    // Replaced on each emission with a listener bound to that emission's
                    // categoryIds.
                    binding.chipCloud.setChipListener(object : ChipListener {
                        override fun chipSelected(index: Int) {
                            filterByCategories.add(categoryIds[index])
                        }

                        override fun chipDeselected(index: Int) {
                            // Removes the first matching id from the selection list.
                            filterByCategories.removeAt(
                                filterByCategories.indexOf(categoryIds[index])
                            )
                        }
                    })
                }
            }
        }

        // Every spinner selection overwrites filterbyDate, including selections made by code in
        // updateList.
        binding.spinnerSessionDates.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Items are the unique date entries built by updateList. A null item leaves
                    // filterbyDate unchanged.
                    val item = datesAdapter.getItem(position)
                    if (item != null) {
                        filterbyDate = item.date
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // change font
        ResourcesCompat.getFont(this, R.font.gotham_book)?.let {
            binding.chipCloud.setSelectedTypeface(it)
        }
        ResourcesCompat.getFont(this, R.font.gotham_light)?.let {
            binding.chipCloud.setUnselectedTypeface(it)
        }

        // Resets the chips, the category list and the date. It then returns the cleared filter at
        // once, without waiting for the apply action.
        binding.btnCleanFilters.setOnClickListener {
            binding.chipCloud.mode = ChipCloud.Mode.NONE
            filterByCategories.clear()

            binding.spinnerSessionDates.setSelection(0)
            filterbyDate = 0L

            val returnIntent = Intent()
            val filterBundle = Bundle()

            // Returns date 0L and an empty category array, matching what an unfiltered caller
            // would pass in.
            filterBundle.putLong(FILTER_BY_DATE, 0L)

            val emptyArray = longArrayOf()
            filterBundle.putLongArray(FILTER_BY_CATEGORIES, emptyArray)

            returnIntent.putExtras(filterBundle)

            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apply_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the apply action returns a result. Any other item, such as the toolbar close icon,
        // goes to the superclass.
        if (item.itemId == R.id.action_filter) {
            val returnIntent = Intent()
            val filterBundle = Bundle()
            filterBundle.putLong(FILTER_BY_DATE, filterbyDate)
            filterBundle.putLongArray(
                FILTER_BY_CATEGORIES,
                filterByCategories.toLongArray()
            )
            returnIntent.putExtras(filterBundle)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds four queries, each matching eventId and sorted by its own date field. Sessions are
     * also limited to status 1. When visibleEventIds is not empty, each query also requires the
     * entity id to be in that list.
     */
    private fun fetchSessionsAndItineraryData(eventId: Long, visibleEventIds: List<Long> = emptyList()) {

        val sessions = if (visibleEventIds.isNotEmpty()) {
            (applicationContext as EventtoApplication).boxStore.boxFor<Session>().query {
                equal(Session_.eventId, eventId)
                order(Session_.dateFrom)
                equal(Session_.status, 1)
                `in`(Session_.id, visibleEventIds.toLongArray())
            }
        } else {
            (applicationContext as EventtoApplication).boxStore.boxFor<Session>().query {
                equal(Session_.eventId, eventId)
                order(Session_.dateFrom)
                equal(Session_.status, 1)
            }
        }

        // Subscribes with the shared list and delivers results on the main thread. Each observer
        // passes only its own type, leaving the other three parameters null.
        sessions.subscribe(subscription)
            .on(AndroidScheduler.mainThread())
            .observer { data: List<Session>?-> updateList(sessions = data) }

        val flights = if (visibleEventIds.isNotEmpty()) {
            (applicationContext as EventtoApplication).boxStore.boxFor<Flight>().query {
                equal(Flight_.eventId, eventId)
                order(Flight_.departureDate)
                `in`(Flight_.id, visibleEventIds.toLongArray())
            }
        } else {
            (applicationContext as EventtoApplication).boxStore.boxFor<Flight>().query {
                equal(Flight_.eventId, eventId)
                order(Flight_.departureDate)
            }
        }

        flights.subscribe(subscription)
            .on(AndroidScheduler.mainThread())
            .observer { data: List<Flight>?-> updateList(flights = data) }

        val hotels = if (visibleEventIds.isNotEmpty()) {
            (applicationContext as EventtoApplication).boxStore.boxFor<Hotel>().query {
                equal(Hotel_.eventId, eventId)
                order(Hotel_.checkin)
                `in`(Hotel_.id, visibleEventIds.toLongArray())
            }
        } else {
            (applicationContext as EventtoApplication).boxStore.boxFor<Hotel>().query {
                equal(Hotel_.eventId, eventId)
                order(Hotel_.checkin)
            }
        }

        hotels.subscribe(subscription)
            .on(AndroidScheduler.mainThread())
            .observer { data: List<Hotel>?-> updateList(hotels = data) }

        val transports = if (visibleEventIds.isNotEmpty()) {
            (applicationContext as EventtoApplication).boxStore.boxFor<Transport>().query {
                equal(Transport_.eventId, eventId)
                order(Transport_.date)
                `in`(Transport_.id, visibleEventIds.toLongArray())
            }
        } else {
            (applicationContext as EventtoApplication).boxStore.boxFor<Transport>().query {
                equal(Transport_.eventId, eventId)
                order(Transport_.date)
            }
        }

        transports.subscribe(subscription)
            .on(AndroidScheduler.mainThread())
            .observer { data: List<Transport>?-> updateList(transports = data) }
    }

    /**
     * Locks on the activity. A null argument leaves that entity type untouched, while an empty
     * list removes all entries of that type. Each merge rebuilds the unique date list and
     * reselects the saved date.
     */
    @Synchronized
    private fun updateList(sessions: List<Session>? = null, flights:List<Flight>? = null, hotels:List<Hotel>? = null, transports:List<Transport>? = null) {
        if (sessions != null) {
            datesList.removeAll { it is Session }
            datesList.addAll(sessions)
        }

        if (flights != null) {
            datesList.removeAll { it is Flight }
            datesList.addAll(flights)
        }

        if (hotels != null) {
            datesList.removeAll { it is Hotel }
            datesList.addAll(hotels)
        }

        if (transports != null) {
            datesList.removeAll { it is Transport }
            datesList.addAll(transports)
        }

        // When datesList is empty, the adapter keeps whatever items it already had.
        if (datesList.isNotEmpty()) {
            // get only unique items
            val uniqueList = Utils.getAgendaSpinnerUniqueDates(this@FilterActivity, datesList)

            datesAdapter.swapItems(uniqueList)

            // Example: unique dates [d1, d2, d3] with filterbyDate = d2 selects index 1. With no
            // match, such as 0L, index 0 is selected.
            var selectedIndex = 0
            for (index in uniqueList.indices) {
                if (uniqueList[index].date == filterbyDate) {
                    selectedIndex = index
                    break
                }
            }
            // This can fire onItemSelected. With no match, that may replace filterbyDate with the
            // first entry's date.
            binding.spinnerSessionDates.setSelection(selectedIndex)
        }
    }

    override fun onDestroy() {
        // Stops the query observers before the activity is torn down, so updateList is not called
        // on a destroyed view.
        subscription.cancel()
        super.onDestroy()
    }

    /**
     * These keys are shared with the calling screen for both the incoming extras and the returned
     * result.
     */
    companion object {
        const val FILTER_BY_DATE = "filter_by_date"
        const val FILTER_BY_CATEGORIES = "filter_by_categories"
        const val VISIBLE_EVENT_IDS = "visible_event_ids"
    }
}
