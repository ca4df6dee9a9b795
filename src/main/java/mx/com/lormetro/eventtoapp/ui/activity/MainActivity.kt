/*
 * Hosts one event's sections in a single fragment container behind a navigation drawer. At
 * creation it settles which event to show, from the launch intent or the stored current event, and
 * sends the user to event selection if neither is valid. Drawer taps go through
 * onNavigationItemSelected to goToSection, which sets the toolbar title and the fragment tag and
 * swaps the fragment. The view model's event and user data hide or show drawer entries and fill
 * the drawer header. Push-notification extras can open the alerts section and an alert detail, and
 * saved state keeps a recreation from repeating that.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.NavDrawerViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityMainBinding
import mx.com.lormetro.eventtoapp.databinding.NavHeaderMainBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.fragment.AlertsFragment
import mx.com.lormetro.eventtoapp.ui.fragment.ContactsFragment
import mx.com.lormetro.eventtoapp.ui.fragment.EvaluationSurveysFragment
import mx.com.lormetro.eventtoapp.ui.fragment.EventDetailFragment
import mx.com.lormetro.eventtoapp.ui.fragment.EventFilesFragment
import mx.com.lormetro.eventtoapp.ui.fragment.EventLinksFragment
import mx.com.lormetro.eventtoapp.ui.fragment.GalleryPagerFragment
import mx.com.lormetro.eventtoapp.ui.fragment.MainFragment
import mx.com.lormetro.eventtoapp.ui.fragment.MyItineraryFragment
import mx.com.lormetro.eventtoapp.ui.fragment.PlacesFragment
import mx.com.lormetro.eventtoapp.ui.fragment.SpeakersFragment
import mx.com.lormetro.eventtoapp.ui.fragment.SponsorsFragment
import mx.com.lormetro.eventtoapp.ui.fragment.SurveysFragment
import mx.com.lormetro.eventtoapp.ui.fragment.TicketsFragment
import mx.com.lormetro.eventtoapp.ui.fragment.TriviaFragment
import mx.com.lormetro.eventtoapp.ui.fragment.VoteSurveysFragment
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.logout
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.setToolbar
import mx.com.lormetro.eventtoapp.util.toast

/**
 * Receives drawer taps through its own listener and survey requests from AlertsFragment, which
 * both start other screens or swap the section fragment.
 */
class MainActivity : BaseLoadingActivity(),
    NavigationView.OnNavigationItemSelectedListener, AlertsFragment.OnGoToSurveyListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navHeaderBinding: NavHeaderMainBinding
    private val viewModel: NavDrawerViewModel by viewModels()
    /**
     * Lazy, so it reads the intent once on first use; a missing extra or a null extras bundle both
     * give 0, which onPostCreate treats as "no survey".
     */
    private val surveyId: Long by lazy {
        intent?.extras?.getLong("survey_id") ?: 0
    }
    /**
     * -1 until onCreate resolves it; every fragment and view-model call after that uses the
     * resolved id.
     */
    private var eventId: Long = -1
    /**
     * Passed as the fragment tag on each replace, so it always names the section most recently
     * chosen by goToSection.
     */
    private var tag: String = "EVENT"

    /**
     * Hands the base class this activity's view model.
     */
    override fun requireModel(): NavDrawerViewModel = viewModel

    /**
     * The steps run in order: insets, event resolution with a possible early exit, toolbar and
     * drawer setup, then observers and the initial section.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //////// Add Window Insets to layout ////////
        binding.drawerLayout.applyInsetter {
            // The drawer gets a bottom margin for the navigation bar, and the nav view gets a top
            // margin for the status bar.
            type(statusBars = false, navigationBars = true) {
                margin(bottom = true)
            }
        }
        binding.navView.applyInsetter {
            type(statusBars = true) {
                margin(top = true)
            }
        }
        // A missing extra reads as 0, which falls through to the stored event; for example, no
        // extra and a stored 42 gives eventId 42.
        eventId = intent.getLongExtra("event_id", 0L)

        if (eventId <= 0) {
            eventId = prefs().currentEventId
            // With no usable id anywhere, the activity opens event selection and returns. The
            // observers and the drawer are never set up in that case.
            if (eventId <= 0) {
                val intent = Intent(this, EventsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
                return
            }
        }

        // Stored so a later launch without an event_id extra reopens this same event.
        prefs().currentEventId = eventId

        /// 🔔 Recibir flags desde intent
        val openAlertsFromPush = intent.getBooleanExtra("OPEN_ALERTS_FRAGMENT", false)
        val alertIdFromPush = intent.getLongExtra("alert_id", 0L)
        // True only when a saved state flagged the push alert, which stops the alert from opening
        // again after a rotation.
        val alertAlreadyOpened = savedInstanceState?.getBoolean("alertAlreadyOpened") ?: false

        val toolbar = setToolbar()
        // A restored section keeps its fragment, and its title comes back with it.
        savedInstanceState?.getCharSequence("section_title")?.let { supportActionBar?.title = it }
        // The toggle links the toolbar's home button to the drawer. syncState sets its icon to
        // match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)
        // The header is the nav view's first header view; its views show the event name, the user
        // name and the profile button.
        navHeaderBinding = NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
        subscribeUi()
        intentNotification(openAlertsFromPush, alertIdFromPush, alertAlreadyOpened)
    }

    /**
     * When the push extras are present and this is not a restored push, it shows alerts and later,
     * after a delay, may open the alert detail. Otherwise it opens the agenda, but only if no
     * fragment is already in the container.
     */
    private fun intentNotification(
        openAlertsFromPush: Boolean,
        alertIdFromPush: Long,
        alertAlreadyOpened: Boolean
    ) {
        // An alert id of 0 means no alert, so a push flag without an id falls through to the
        // agenda path.
        if (openAlertsFromPush && alertIdFromPush != 0L && !alertAlreadyOpened
        ) {
            goToSection(R.id.nav_notifications)
            binding.navView.setCheckedItem(R.id.nav_notifications)
            // The 500 ms delay posts the detail launch after the alerts fragment transaction has
            // been committed.
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(this, AlertDetailActivity::class.java)
                // The extras are not null here, because this branch needs OPEN_ALERTS_FRAGMENT and
                // alert_id from them.
                intent.putExtras(this.intent.extras!!)
                intent.putExtra("FROM_PUSH_HANDLED", true)
                // This reads the launching intent with a default of true, so the detail opens only
                // when the sender explicitly set FROM_PUSH_HANDLED to false.
                val handled =
                    this@MainActivity.intent.getBooleanExtra(
                        "FROM_PUSH_HANDLED",
                        true
                    )
                if (!handled) {
                    startActivity(intent)
                }
                // Dropping the push extras stops onSaveInstanceState from flagging the alert, and
                // a later recreation keeps the restored section instead of reopening alerts.
                this.intent.removeExtra("OPEN_ALERTS_FRAGMENT")
                this.intent.removeExtra("alert_id")
            }, 500)
        } else if (supportFragmentManager.findFragmentById(R.id.frame_content) == null) {
            // After a recreation the fragment manager restores the previous fragment, so this runs
            // only on a first start.
            goToSection(R.id.nav_agenda)
        }
    }

    /**
     * Saves the toolbar title, because a restored fragment does not set it again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence("section_title", supportActionBar?.title)
        val openAlertsFromPush = intent.getBooleanExtra("OPEN_ALERTS_FRAGMENT", false)
        val alertIdFromPush = intent.getLongExtra("alert_id", 0L)
        // The push extras stay in place only until the delayed block removes them, so the flag is
        // written only when state is saved within that window.
        if (openAlertsFromPush && alertIdFromPush != 0L) {
            outState.putBoolean("alertAlreadyOpened", true)
        }
    }
    /**
     * Two observers: one binds the event to the header and menu, the other binds the user. A null
     * or empty list leaves the drawer unchanged.
     */
    private fun subscribeUi() {
        viewModel.getEvent(this, eventId).observe(this) { list ->
            if (list != null) {
                if (list.isNotEmpty()) {
                    // Only the first event in the list is used.
                    val event = list.first()
                    navHeaderBinding.tvNavHeaderEvent.text = event.name
                    val menu = binding.navView.menu
                    // Each feature flag shows or hides its drawer entry. A missing menu item is
                    // skipped by the safe call.
                    menu.findItem(R.id.nav_my_itinerary)?.isVisible =
                        event.isItineraryFeatureEnabled
                    menu.findItem(R.id.nav_speakers)?.isVisible =
                        event.isSpeakersFeatureEnabled
                    menu.findItem(R.id.nav_sponsors)?.isVisible =
                        event.isSponsorsFeatureEnabled
                    menu.findItem(R.id.nav_documents)?.isVisible =
                        event.isFilesFeatureEnabled
                    menu.findItem(R.id.nav_links)?.isVisible =
                        event.isLinksFeatureEnabled
                    menu.findItem(R.id.nav_tickets)?.isVisible =
                        event.isTicketsFeatureEnabled
                    menu.findItem(R.id.nav_contacts)?.isVisible =
                        event.isContactsFeatureEnabled
                    menu.findItem(R.id.nav_survey)?.isVisible =
                        event.isSurveysFeatureEnabled
                    menu.findItem(R.id.nav_trivia)?.isVisible =
                        event.isTriviaFeatureEnabled
                    menu.findItem(R.id.nav_votes)?.isVisible =
                        event.isVotesFeatureEnabled
                    menu.findItem(R.id.nav_evaluations)?.isVisible =
                        event.isEvaluationsFeatureEnabled
                }
            }
        }
        viewModel.getUser(this).observe(this) { list ->
            if (list != null) {
                // A guest sees the guest label even when the user list has entries, and the
                // profile button stays in its layout default.
                val isGuest = isGuest()
                if (isGuest) {
                    navHeaderBinding.tvNavHeaderUser.text = getString(R.string.guest)
                } else if (list.isNotEmpty()) {
                    val user = list.first()
                    // The profile button is made visible only here, for a signed-in user with a
                    // record. It closes the drawer before opening the profile.
                    navHeaderBinding.ibNavHeaderProfile.visibility = View.VISIBLE
                    navHeaderBinding.ibNavHeaderProfile.setOnClickListener {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                        startActivity(Intent(this, ProfileActivity::class.java))
                    }
                    // The full name is built from first and last name through a format string
                    // resource.
                    navHeaderBinding.tvNavHeaderUser.text = getString(
                        R.string.format_space, user.name, user.lastName
                    )
                }
            }
        }
    }
    /**
     * Runs after onCreate, so eventId is already resolved. A null saved state means a fresh start,
     * so a survey extra opens once and not again on rotation.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (surveyId != 0L && savedInstanceState == null) {
            onGoToSurvey(eventId, surveyId)
        }
    }

    /**
     * Asks the view model for the event's navigation config each time the activity comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchNavigationViewConfig(this, eventId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it go to the default
        // back handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Only forwards to the base class, which also passes results on to fragments.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The return value tells the NavigationView whether to show the item as selected. It is true
     * only for section items, so items that start activities or log out do not stay highlighted.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var goToSelected = false
        when (item.itemId) {
            R.id.nav_logout -> logout(viewModel)
            R.id.nav_other_events -> {
                val intent = Intent(this, EventsActivity::class.java)
                // Finishes this task's activities before starting event selection, so Back cannot
                // return to the old event.
                finishAffinity()
                startActivity(intent)
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            // Opens a chat on the support number in one specific messaging app. If that app is
            // missing, startActivity throws, and the catch shows a generic error toast.
            R.id.nav_support -> {
                try {
                    val number = "+5210000000000"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${number}"))
                    intent.setPackage("com.whatsapp")
                    startActivity(intent)
                } catch (e: Exception) {
                    toast(R.string.generic_error_message)
                }
            }
            R.id.nav_RegionalScores->{
               startActivity(Intent(this, RegionalScores::class.java))
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            R.id.nav_TotalScores->{
                startActivity(Intent(this, TotalScores::class.java))
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            else -> {
                goToSection(item.itemId)
                goToSelected = true
            }
        }
        // Guests never have this flag set, so entries they tap do not become checkable.
        if (!isGuest()) {
            item.isCheckable = true
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return goToSelected
    }
    /**
     * Each branch sets the title and tag and builds the fragment. An unknown id gives null, and
     * nothing is replaced.
     */
    private fun goToSection(i: Int) {
        val frag: Fragment? = when (i) {
            R.id.nav_event -> {
                supportActionBar?.setTitle(R.string.nav_events)
                tag = "EVENT"
                EventDetailFragment.newInstance(eventId, false)
            }
            R.id.nav_agenda -> {
                // This extra is read once and then removed, so later visits to the agenda pass
                // false.
                val hasFiltered = intent?.getBooleanExtra("SKIP_FIRST_FILTER", false) ?: false
                val agendaFragment = MainFragment.newInstance(eventId, hasFiltered)
                supportActionBar?.setTitle(R.string.title_fragment_main)
                tag = "AGENDA"
                intent?.removeExtra("SKIP_FIRST_FILTER")
                agendaFragment
            }
            R.id.nav_my_itinerary -> {
                // The parking title is only used by the "bcdmi" client build
                supportActionBar?.setTitle(if ("xignux" == "bcdmi")
                    R.string.toolbar_my_parking else R.string.nav_my_itinerary)
                tag = "ITINERARY"
                MyItineraryFragment.newInstance(eventId)
            }
            R.id.nav_notifications -> {
                // A guest is sent to login and the method returns before any change, so the title,
                // the tag and the current fragment all stay as they were.
                if (isGuest()) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
                supportActionBar?.setTitle(R.string.nav_notifications)
                tag = "NOTIFICATIONS"
                AlertsFragment.newInstance(eventId)
            }
            R.id.nav_links -> {
                supportActionBar?.setTitle(R.string.nav_links)
                tag = "LINKS"
                EventLinksFragment.newInstance(eventId)
            }
            R.id.nav_documents -> {
                supportActionBar?.setTitle(R.string.nav_documents)
                tag = "DOCUMENTS"
                EventFilesFragment.newInstance(eventId)
            }
            R.id.nav_tickets -> {
                supportActionBar?.setTitle(R.string.nav_tickets)
                tag = "TICKETS"
                TicketsFragment.newInstance(eventId)
            }
            R.id.nav_speakers -> {
                supportActionBar?.setTitle(R.string.nav_speakers)
                tag = "SPEAKERS"
                SpeakersFragment.newInstance(eventId)
            }
            R.id.nav_sponsors -> {
                supportActionBar?.setTitle(R.string.nav_sponsors)
                tag = "SPONSORS"
                SponsorsFragment.newInstance(eventId)
            }
            R.id.nav_contacts -> {
                supportActionBar?.setTitle(R.string.nav_contacts)
                tag = "CONTACTS"
                ContactsFragment.newInstance(eventId)
            }
            R.id.nav_places_interest -> {
                supportActionBar?.setTitle(R.string.nav_places_interest)
                tag = "POI"
                PlacesFragment.newInstance(eventId)
            }
            R.id.nav_survey -> {
                supportActionBar?.setTitle(R.string.nav_survey)
                tag = "SURVEYS"
                SurveysFragment.newInstance(eventId)
            }
            R.id.nav_trivia -> {
                supportActionBar?.setTitle(R.string.nav_trivia)
                tag = "TRIVIA"
                TriviaFragment.newInstance(eventId)
            }
            R.id.nav_votes -> {
                supportActionBar?.setTitle(R.string.nav_votes)
                tag = "VOTES"
                VoteSurveysFragment.newInstance(eventId)
            }
            R.id.nav_evaluations -> {
                supportActionBar?.setTitle(R.string.nav_evaluations)
                tag = "EVALUATIONS"
                EvaluationSurveysFragment.newInstance(eventId)
            }
            R.id.nav_gallery ->{
                supportActionBar?.setTitle(R.string.nav_gallery)
                tag = "Gallery"
                GalleryPagerFragment.newInstance(eventId)
            }
            else -> null
        }
        // replace removes whatever is in frame_content. With no addToBackStack, Back does not
        // return to the previous section.
        if (frag != null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.frame_content,
                frag,
                tag
            ).commit()
        }
    }

    /**
     * Called from AlertsFragment and from onPostCreate; it passes both ids to the survey screen
     * under the same keys this activity reads.
     */
    override fun onGoToSurvey(eventId: Long, surveyId: Long) {
        val bundle = Bundle()
        bundle.putLong("survey_id", surveyId)
        bundle.putLong("event_id", eventId)
        val intent = Intent(this, SurveyActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
