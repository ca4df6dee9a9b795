/*
 * Shows an event's sessions and agenda as two pager tabs, with a tab strip added to the host
 * activity's app bar while the view exists. On view creation it builds the pager, then in a
 * coroutine reads the stored Event, handles its first visit (possibly opening the filter screen)
 * and clears that flag in a transaction. When the device is online it asks the fetch view model
 * for speakers, notes, itinerary and surveys, and LiveData observers chain those loads and refresh
 * the visible page. Filter choices come back through onActivityResult, are kept in filterDate and
 * filterCategories, pushed to both pages, and switch the menu icon.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.EventsViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.FetchInternalDataViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.FilterViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.NavDrawerViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentMainBinding
import mx.com.lormetro.eventtoapp.ui.activity.FilterActivity
import mx.com.lormetro.eventtoapp.ui.activity.OnboardingActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SmartFragmentStatePagerAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import mx.com.lormetro.eventtoapp.util.showSnackbar

/**
 * Owns the filter state and the tab strip for one event; its child pages are reached only through
 * pagerAdapter's registered fragments.
 */
class MainFragment : BaseLoadingFragment() {

    private var binding by autoCleared<FragmentMainBinding>()

    override fun requireModel(): BaseViewModel = model

    private val model: FetchInternalDataViewModel by viewModels()
    /**
     * Scoped to the activity, so the navigation config refreshed on pull-to-refresh is shared with
     * whatever else in the activity uses this model.
     */
    private val navViewModel: NavDrawerViewModel by activityViewModels()
    internal val eventModel: EventsViewModel by viewModels()
    internal val filterModel: FilterViewModel by viewModels()

    override var showSpinner: Boolean = false
    /**
     * Created once per fragment instance and reused when the view is recreated; onDestroyView
     * removes it from the app bar so it can be added to a parent again.
     */
    private val tabLayout by lazy { TabLayout(requireContext()) }
    /**
     * Read lazily from arguments, so it must not be touched before arguments are set; newInstance
     * always stores it.
     */
    val eventId by lazy { requireArguments().getLong("event_id") }
    /**
     * Zero means no date filter, which is also what onCreateOptionsMenu checks.
     */
    private var filterDate = 0L
    /**
     * Empty means no category filter; replaced wholesale on each filter result.
     */
    private val filterCategories = mutableListOf<Long>()
    private var appbar: AppBarLayout? = null
    /**
     * True only while the first-visit handling in onViewCreated runs; it is sent to the filter
     * screen as event_first_time.
     */
    internal var isFirstTime = false

    private lateinit var pagerAdapter: ViewPagerAdapter

    companion object {
        private const val ARG_SKIP_FIRST_FILTER = "ARG_SKIP_FIRST_FILTER"
        const val RC_FILTER = 100
        fun newInstance(eventId: Long, skipFirstFilter: Boolean = false) = MainFragment().apply {
            arguments = Bundle().apply {
                putLong("event_id", eventId)
                putBoolean(ARG_SKIP_FIRST_FILTER, skipFirstFilter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        // Filled icon when any filter is active, e.g. date 0 with categories [3] gives the filled
        // icon; re-run after invalidateOptionsMenu.
        menu.findItem(R.id.action_filter).setIcon(
            if (filterDate != 0L || filterCategories.size > 0)
                R.drawable.filtrar_btn_fill else R.drawable.filtrar_btn
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        // The app bar is looked up through the container's parent; if the container is null or has
        // no such view, appbar stays null and no tab strip is shown.
        appbar = (container?.parent as? ViewGroup)?.findViewById(R.id.app_bar_layout)
        appbar?.addView(tabLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val skipFirstFilter = arguments?.getBoolean(ARG_SKIP_FIRST_FILTER, false) ?: false
        // The pager is set up first: the first-visit filter below reads its pages, and can run
        // before launch returns when the store answers at once.
        val tabTitles = context.resources.getStringArray(R.array.session_tabs)
        pagerAdapter = ViewPagerAdapter(childFragmentManager, tabTitles)
        binding.pagerSessions.adapter = pagerAdapter
        tabLayout.setupWithViewPager(binding.pagerSessions)
        // On the first visit to this event, open the filter screen once and persist that it was seen
        viewLifecycleOwner.lifecycleScope.launch {
            val boxStore =
                (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)

            // Taken before the stored event is read; the filter screen is opened only when this
            // count is above zero.
            val currentFilterCount = filterModel.getCategoriesSize(context, eventId)
            // The box read runs off the main thread, then the result is handled back in the
            // fragment's scope.
            val event = withContext(Dispatchers.IO) {
                boxStore.get(eventId)
            }

            event?.let {
                isFirstTime = event.isFirstTime
                if (event.isFirstTime) {
                    eventModel.setFirstTime(context, eventId)
                    // Not opened when the caller asked to skip the first filter; the event is
                    // still marked as seen below.
                    if (!skipFirstFilter && currentFilterCount > 0) showFilterActivity()

                    withContext(Dispatchers.IO) {
                        // Read again and written in one transaction, so the flags the drawer's menu
                        // fetch stores meanwhile are kept.
                        boxStore.store.runInTx {
                            boxStore.get(eventId)?.let {
                                it.isFirstTime = false
                                boxStore.put(it)
                            }
                        }
                    }
                    // Reset only after the flag is persisted, so a filter opened during
                    // first-visit handling reports true.
                    isFirstTime = false
                }
            }
        }

        // A non-null speakers result always triggers a sessions fetch, so speakers and sessions
        // load in that order.
        model.fetchSpeakersData.observe(viewLifecycleOwner) {
            it?.let {
                model.fetchSessions(context, eventId)
            }
        }

        // While refreshing, a sessions result starts an itinerary fetch and stops the spinner, so
        // the itinerary observer then sees no refresh and does not fetch sessions again.
        model.fetchSessionData.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshLayout.isRefreshing)
                model.fetchItinerary(context, eventId)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Checked once at view creation; offline, only a snackbar is shown and nothing is fetched.
        val hasInternet = requireContext().isDeviceOnline()
        if (hasInternet) {
            model.fetchSpeakers(context, eventId)
            model.fetchNotes(context, eventId)
            model.fetchItinerary(context, eventId)
            model.fetchSurveysByEventId(context, eventId)
        } else {
            view.showSnackbar(R.string.error_no_internet)
        }

        // Updated on each refresh and read by the itinerary observer below; it stays 0 until the
        // first refresh.
        var currenTabPosition: Int = 0

        binding.swipeRefreshLayout.setOnRefreshListener {
            val isDeviceOnline = requireContext().isDeviceOnline()
            currenTabPosition = binding.pagerSessions.currentItem
            if (isDeviceOnline) {
                // Tab 0 starts the speakers, then sessions, then itinerary chain; tab 1 fetches
                // the itinerary, whose observer then loads sessions.
                if (currenTabPosition == 0) {
                    model.fetchSpeakers(context, eventId)
                } else if (currenTabPosition == 1) {
                    model.fetchItinerary(context, eventId)
                }
                navViewModel.fetchNavigationViewConfig(requireContext(), eventId)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                // Offline, the spinner stops at once and the current page is redrawn from stored
                // data after 2000 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    val fragment =
                        pagerAdapter.getRegisteredFragment(currenTabPosition)
                    if (fragment is SessionsFragment) {
                        fragment.updateUI()
                    } else if (fragment is AgendaFragment) {
                        fragment.updateUI()
                    }
                }, 2000)
            }
        }

        model.fetchItineraryData.observe(viewLifecycleOwner) {
            // Reached while refreshing on tab 1: sessions are fetched, and since the spinner is
            // cleared first, the sessions observer will not fetch the itinerary again.
            if (binding.swipeRefreshLayout.isRefreshing) {
                model.fetchSessions(context, eventId)
            }
            binding.swipeRefreshLayout.isRefreshing = false
            // Redraws only the page at the last refreshed position, tab 0 before any refresh.
            val fragment = pagerAdapter.getRegisteredFragment(currenTabPosition)

            if (fragment is SessionsFragment) {
                fragment.updateUI()
            } else if (fragment is AgendaFragment) {
                fragment.updateUI()
            }
        }

        // On an authentication error the snackbar's action finishes this task's activities and
        // starts onboarding as a fresh screen.
        model.navigateToLoginAction.observe(
            viewLifecycleOwner,
            EventObserver {
                view.showSnackbar(R.string.authentication_error) {
                    val context = requireActivity()
                    val intent = Intent(context, OnboardingActivity::class.java)
                    context.finishAffinity()
                    context.startActivity(intent)
                }
            }
        )
    }

    internal fun showFilterActivity() {
        // Sent with the current filters so the filter screen knows which events the pages show
        // now.
        val visibleEventIds = getCurrentlyVisibleEventIds()
        val bundle = Bundle().apply {
            putLong("filter_by_date", filterDate)
            putLongArray(
                "filter_by_categories",
                filterCategories.toLongArray()
            )
            putLong("event_id", eventId)
            putBoolean("event_first_time", isFirstTime)
            putLongArray("visible_event_ids", visibleEventIds.toLongArray())
        }

        // The request code RC_FILTER is what onActivityResult matches to read the chosen filters.
        startActivityForResult(Intent(requireContext(), FilterActivity::class.java).apply {
            putExtras(bundle)
        }, RC_FILTER)
    }

    /**
     * Merges ids from both pages and removes duplicates, e.g. [1, 2] and [2, 3] give [1, 2, 3]; a
     * page that is not the expected fragment adds nothing.
     */
    private fun getCurrentlyVisibleEventIds(): List<Long> {
        val visibleIds = mutableListOf<Long>()

        (pagerAdapter.getRegisteredFragment(0) as? SessionsFragment)?.getVisibleEventIds()
            ?.let(visibleIds::addAll)

        (pagerAdapter.getRegisteredFragment(1) as? AgendaFragment)?.getVisibleEventIds()
            ?.let(visibleIds::addAll)

        return visibleIds.distinct()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                showFilterActivity()
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appbar?.removeView(tabLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results leave the current filters unchanged.
        if (requestCode == RC_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            filterDate = data.getLongExtra("filter_by_date", 0)
            // Categories are cleared and refilled, so the list always matches the latest result
            // rather than accumulating.
            filterCategories.clear()
            val startIndex = data.getLongArrayExtra("filter_by_categories")!!
            filterCategories.addAll(startIndex.asList())
            // Both pages get the same date and categories; a position whose fragment is neither
            // type is skipped.
            for (i in 0..1) {
                when (val fragment = pagerAdapter.getRegisteredFragment(i)) {
                    is SessionsFragment -> fragment.updateFilter(
                        filterDate,
                        filterCategories
                    )
                    is AgendaFragment -> fragment.updateFilter(filterDate, filterCategories)
                }
            }
            // Rebuilds the menu so the filter icon reflects whether any filter is now set.
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Position 0 is the sessions page and every other position the agenda page; getCount keeps the
     * pager at two pages, matching the first two tab titles.
     */
    private inner class ViewPagerAdapter(fm: FragmentManager, private val titles: Array<String>) :
        SmartFragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return if (position == 0) SessionsFragment.newInstance(eventId) else AgendaFragment.newInstance(
                eventId
            )
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int = 2
    }
}
