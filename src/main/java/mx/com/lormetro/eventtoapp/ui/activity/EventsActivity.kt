/*
 * Lists the events and opens the home screen for the one the user picks. A launch from a
 * notification is handed on to other screens before any layout is set. Otherwise onCreate wires
 * the adapter, swipe refresh and view-model observers. A tap stores the event id in eventId and
 * asks the model for categories, and MainActivity opens only when fetchCategoriesData emits.
 * onPostCreate then asks for the notification permission, onResume may show a notice kept in
 * prefs, and the options menu offers logout.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.ExtraFormField
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.EventsViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.ProfileViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityEventsBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeadersLinearLayoutManager
import mx.com.lormetro.eventtoapp.ui.adapter.EventsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.fragment.IncompleteProfileDialogFragment
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.NotificationHelper
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.logout
import mx.com.lormetro.eventtoapp.util.onItemClick
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.setToolbar
import mx.com.lormetro.eventtoapp.util.showSnackbar

class EventsActivity : BaseLoadingActivity() {

    lateinit var binding: ActivityEventsBinding
    val model: EventsViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * This is created as a property so it is registered before the activity starts, which
     * registerForActivityResult requires; a refusal offers a snackbar that leads to the app's
     * notification settings.
     */
    private val notificationsRequestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted.not()) showNotificationSettingsSnackbar()
        }

    /**
     * Holds the tapped event's id between the click and the categories result, because
     * goToHomeActivity reads it only when fetchCategoriesData emits; a second tap before then
     * replaces the id that gets opened.
     */
    var eventId = 0L

    override fun requireModel(): BaseViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventsBinding.inflate(layoutInflater)
        // Missing extras default to false and 0, so 0 means no id in the checks below; for example
        // from_notification=true with only event_id=5 starts MainActivity alone.
        val fromNotification = intent.getBooleanExtra("from_notification", false)
        val eventIdFromNotification = intent.getLongExtra("event_id", 0)
        val sessionId = intent.getLongExtra("session_id", 0)
        val alertId = intent.getLongExtra("alert_id", 0)

        // Opened from a notification: forward to the home screen and the matching detail screen
        if (fromNotification && eventIdFromNotification != 0L) {
            // Every incoming extra is copied, so MainActivity receives the same event, session and
            // alert ids; an alert id also asks it to open its alerts view.
            val homeIntent = Intent(this, MainActivity::class.java).apply {
                putExtras(intent.extras ?: Bundle())
                putExtra("SKIP_FIRST_FILTER", true)
                if (alertId != 0L) {
                    putExtra("OPEN_ALERTS_FRAGMENT", true)
                }
            }
            startActivity(homeIntent)

            // A session id wins when both ids are set; the detail screen starts after
            // MainActivity, so it sits on top of it.
            if (sessionId != 0L) {
                startActivity(Intent(this, SessionDetailActivity::class.java).apply {
                    putExtras(intent.extras ?: Bundle())
                })
            } else if (alertId != 0L) {
                startActivity(Intent(this, AlertDetailActivity::class.java).apply {
                    putExtras(intent.extras ?: Bundle())
                })
            }
            // Finishing and returning before setContentView means this screen is never shown and
            // none of the observers below are registered.
            finish()
            return
        }

        setContentView(binding.root)

        // Adds the navigation bar height as bottom margin so the content is not drawn under that
        // bar.
        binding.root.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        val toolbar = setToolbar()
        // A resource flag clears the toolbar title and subtitle in builds that enable it.
        if (resources.getBoolean(R.bool.view_letters_title_events)) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar?.title = ""
            toolbar?.subtitle = ""
        }

        // Guests get no profile button; everyone else can open ProfileActivity from the navigation
        // icon.
        if (!isGuest()) {
            toolbar?.setNavigationIcon(R.drawable.perfil_btn)
            toolbar?.setNavigationOnClickListener {
                startActivity(Intent(this, ProfileActivity::class.java))
            }
        }

        val adapter = EventsAdapter(this)

        // Each emission replaces the adapter's list and shows the empty view only when the list
        // has no items.
        model.getEvents(this).observe(this) { events ->
            adapter.submitList(this, events)
            binding.empty.isVisible = events.isEmpty()
        }

        binding.recyclerEvents.apply {
            this.adapter = adapter
            this.layoutManager = StickyHeadersLinearLayoutManager<EventsAdapter>(this@EventsActivity)
        }

        // Items that are not an Event fall through the when, so tapping those rows does nothing.
        binding.recyclerEvents.onItemClick { position ->
            when (val item = adapter.getItem(position)) {
                is Event -> {
                    eventId = item.id
                    model.fetchCategories(this, item.id)
                }
            }
        }

        // Starts the first fetch; swipe refresh makes the same call.
        model.fetchEvents(this)

        model.fetchCategoriesData.observe(this) {
            goToHomeActivity(eventId)
        }

        binding.swipeRefreshEvents.setOnRefreshListener {
            model.fetchEvents(this)
        }

        // Any emission stops the refresh spinner, whatever the fetch returned.
        model.fetchEvents.observe(this) {
            binding.swipeRefreshEvents.isRefreshing = false
        }

        // The snackbar's action clears this task's activities with finishAffinity and then starts
        // onboarding.
        model.navigateToLoginAction.observe(this, EventObserver {
            binding.root.showSnackbar(R.string.authentication_error) {
                val intent = Intent(this, OnboardingActivity::class.java)
                finishAffinity()
                startActivity(intent)
            }
        })

        if (resources.getBoolean(R.bool.enable_profile_validation)) {
            // Ask the user to complete the profile unless some extra form field has a value
            profileViewModel.getUser(this).distinctUntilChanged().observe(this) { users ->
                val user = users.firstOrNull() ?: return@observe
                // Blank or empty JSON skips parsing and falls through to show the dialog.
                if (user.extraFormFieldsJson.isNotBlankOrEmpty()) {
                    val gson = Gson()
                    val listType = object : TypeToken<List<ExtraFormField>>() {}.type
                    val extraFormFields: List<ExtraFormField>? = gson.fromJson(
                        user.extraFormFieldsJson,
                        listType
                    )

                    // For example, values of "" and "x" give true, while all null or empty values,
                    // or a null parse result, give false and the dialog is shown.
                    val hasFilledFields =
                        extraFormFields?.any { it.value.isNullOrEmpty().not() } ?: false

                    if (hasFilledFields) {
                        // When fields are filled, a dialog left by an earlier emission is found by
                        // its tag and removed.
                        supportFragmentManager.findFragmentByTag("IncompleteProfileDialogFragment")?.also {
                            supportFragmentManager.beginTransaction().remove(it).commit()
                        }
                        return@observe
                    }
                }
                // Reached when the JSON is blank or has no filled field.
                IncompleteProfileDialogFragment.show(supportFragmentManager)
            }
        }

        model.syncRemoteConfig(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Nothing is asked once the permission is held; if a rationale is due, a snackbar explains
        // first, otherwise the request goes out directly.
        if (NotificationHelper.hasNotificationsPermission(this).not()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                showNotificationPermissionRationaleSnackbar()
            } else {
                requestNotificationsPermission()
            }
        }
    }

    /**
     * The new bundle holds only the event id and the flag, unlike the notification path, which
     * forwards every extra.
     */
    private fun goToHomeActivity(eventId: Long) {
        val bundle = Bundle()
        bundle.putLong("event_id", eventId)
        bundle.putBoolean("SKIP_FIRST_FILTER", true)
        Intent(this, MainActivity::class.java).apply {
            putExtras(bundle)
            startActivity(this)
        }
    }

    private fun requestNotificationsPermission() {
        // The runtime POST_NOTIFICATIONS request exists only from API 33, so older versions never
        // launch it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationsRequestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    private fun showNotificationPermissionRationaleSnackbar() {
        binding.root.showSnackbar(
            R.string.notifications_permission_text,
            actionId = R.string.accept,
            actionClick = { requestNotificationsPermission() }
        )
    }

    private fun showNotificationSettingsSnackbar() {
        binding.root.showSnackbar(
            R.string.notifications_permission_text,
            actionId = R.string.action_settings,
            actionClick = { NotificationHelper.launchAppNotificationSettings(this) }
        )
    }

    override fun onResume() {
        super.onResume()
        // A value of 1 shows the notice on every resume until Accept hides it and stores 0.
        val showEventsNotAppearing = prefs().showEventsNotAppearing
        if (showEventsNotAppearing == 1) {
            binding.wrapperNoEvents.isVisible = true
            binding.btnAcceptNoEvent.setOnClickListener {
                binding.wrapperNoEvents.isVisible = false
                prefs().showEventsNotAppearing = 0
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A null menu falls back to the superclass; otherwise the logout menu is inflated and
        // shown.
        return if (menu != null) {
            menuInflater.inflate(R.menu.menu_logout, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the logout item is handled here; every other item goes to the superclass.
        return if (item.itemId == R.id.action_logout) {
            logout(model)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
