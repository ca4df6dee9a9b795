/*
 * Shows an event's tickets as two swipeable tabs, each an AvailableTicketsFragment for the same
 * event id, refreshed through FetchInternalDataViewModel. The fragment puts its own TabLayout into
 * the host's app bar when its view is created and takes it out when the view is destroyed. A fetch
 * runs when the view is created and on each swipe-to-refresh, but only while the device is online.
 * Each fetchTicketsData emission stops the spinner and redraws the page that was current when the
 * last refresh began. A navigateToLoginAction event shows a snackbar whose action finishes the
 * activity with finishAffinity and starts LoginActivity.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.FetchInternalDataViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentTicketsBinding
import mx.com.lormetro.eventtoapp.ui.activity.LoginActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SmartFragmentStatePagerAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import mx.com.lormetro.eventtoapp.util.showSnackbar

class TicketsFragment : BaseLoadingFragment() {

    private val model: FetchInternalDataViewModel by viewModels()
    private var binding: FragmentTicketsBinding by autoCleared()

    override var showSpinner: Boolean = false
    override fun requireModel(): BaseViewModel = model

    /**
     * Lazy, so the TabLayout is built only once a context is available. The single instance is
     * reused whenever the view is recreated.
     */
    private val tabLayout by lazy { TabLayout(requireContext()) }
    private var appbar: AppBarLayout? = null
    private lateinit var pagerAdapter: ViewPagerAdapter

    /**
     * Falls back to 0 when the fragment has no arguments. newInstance is what puts the id in them.
     */
    val eventId: Long by lazy {
        arguments?.getLong("event_id") ?: 0
    }

    companion object {

        fun newInstance(eventId: Long): TicketsFragment {
            return TicketsFragment().apply {
                arguments = Bundle().apply {
                    putLong("event_id", eventId)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentTicketsBinding.inflate(inflater, container, false)

        // The app bar is searched for in the container's parent, so it is found only when
        // app_bar_layout sits under that parent. If it is not found, appbar stays null and no tabs
        // are shown.
        appbar = ((container?.parent) as? ViewGroup)?.findViewById(R.id.app_bar_layout)
        appbar?.addView(tabLayout)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val tabTitles = context.resources.getStringArray(R.array.ticket_tabs)
        pagerAdapter = ViewPagerAdapter(childFragmentManager, tabTitles)
        binding.pagerTickets.adapter = pagerAdapter
        tabLayout.setupWithViewPager(binding.pagerTickets)

        // Tab that was shown when the last refresh started
        var currentTabPosition = 0

        binding.swipeRefreshLayout.setOnRefreshListener {

            val isDeviceOnline = requireContext().isDeviceOnline()

            currentTabPosition = binding.pagerTickets.currentItem

            if (isDeviceOnline) {
                model.fetchTickets(context, eventId)
            } else {
                // When offline, the spinner stops at once and the current page is redrawn after
                // 2000 ms on the main thread.
                binding.swipeRefreshLayout.isRefreshing = false
                Handler(Looper.getMainLooper()).postDelayed({
                    (pagerAdapter.getRegisteredFragment(currentTabPosition) as? AvailableTicketsFragment)?.updateUI()
                }, 2000)
            }

        }

        // LiveData also delivers its latest value to a newly attached observer, so a view that is
        // recreated is redrawn straight away.
        model.fetchTicketsData.observe(viewLifecycleOwner, {
            binding.swipeRefreshLayout.isRefreshing = false
            (pagerAdapter.getRegisteredFragment(currentTabPosition) as? AvailableTicketsFragment)?.updateUI()
        })

        model.navigateToLoginAction.observe(viewLifecycleOwner, EventObserver {
            view.showSnackbar(R.string.authentication_error) {
                val activity = requireActivity()
                val intent = Intent(activity, LoginActivity::class.java)
                activity.finishAffinity()
                activity.startActivity(intent)
            }
        })

        // When the device is offline, the pages are left to show whatever they load on their own.
        if (requireContext().isDeviceOnline())
            model.fetchTickets(context, eventId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the shared TabLayout so the next onCreateView can add it again. A view that
        // still has a parent cannot be added a second time.
        appbar?.removeView(tabLayout)
    }

    @Suppress("DEPRECATION")
    private inner class ViewPagerAdapter(
            fm: FragmentManager,
            private val titles: Array<String>,
    ) : SmartFragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Both pages show the same event and differ only in the boolean passed to newInstance:
            // true for position 0, false otherwise.
            return if (position == 0)
                AvailableTicketsFragment.newInstance(eventId, true)
            else
                AvailableTicketsFragment.newInstance(eventId, false)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        /**
         * The count is fixed at two, so R.array.ticket_tabs needs at least two entries or
         * getPageTitle goes out of bounds.
         */
        override fun getCount(): Int {
            return 2
        }

    }

}
