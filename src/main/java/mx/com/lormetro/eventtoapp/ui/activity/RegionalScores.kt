/*
 * Shows a regional leaderboard for the event whose id is stored in app preferences, or logs and
 * closes when no event is set. onCreate records that id, watches the event record to toggle
 * content visibility, binds the list, attaches LiveData observers, and then starts an initial
 * load, a one-off global-score fetch and periodic refreshes. The view model feeds the list, the
 * podium, the spinner and error logging through those observers. onDestroy stops the periodic
 * refreshes that onCreate started.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.network.NetworkError
import mx.com.lormetro.eventtoapp.data.network.NetworkLibrary
import mx.com.lormetro.eventtoapp.data.network.NetworkSuccess
import mx.com.lormetro.eventtoapp.data.persistence.AppPreferences
import mx.com.lormetro.eventtoapp.data.viewmodel.NavDrawerViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.RegionalScoresViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityRegionalScoresBinding
import mx.com.lormetro.eventtoapp.ui.adapter.RegionalScoresAdapter
import mx.com.lormetro.eventtoapp.util.prefs
import timber.log.Timber

class RegionalScores : AppCompatActivity() {
    private lateinit var binding: ActivityRegionalScoresBinding

    /**
     * The view model is built by a factory that receives an AppPreferences instance wrapping this
     * activity.
     */
    private val viewModel: RegionalScoresViewModel by viewModels {
        RegionalScoresViewModelFactory(AppPreferences(this))
    }

    private val otherViewModel: NavDrawerViewModel by viewModels()

    /**
     * This single adapter instance is both attached to the RecyclerView and refreshed by the
     * scores observer.
     */
    private val adapter by lazy { RegionalScoresAdapter() }

    /**
     * -1 marks "no event"; onCreate assigns the real id before subscribeUi reads this field.
     */
    private var eventId: Long = -1L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegionalScoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adds a bottom margin equal to the navigation bar inset so the content does not sit under
        // the bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        val prefs = prefs()
        val currentEventId = prefs.currentEventId

        // The -1 sentinel from preferences means no event was chosen, so nothing is loaded and the
        // screen closes.
        if (currentEventId != -1L) {
            eventId = currentEventId
            // Observers are attached before any load is started, and eventId must already be
            // assigned here because subscribeUi uses it.
            subscribeUi()

            setupRecyclerView()

            setupObservers()

            viewModel.loadRegionalScores(this, currentEventId)
            loadGlobalScores(currentEventId)
            // Refreshes keep running until onDestroy calls stopPeriodicUpdates.
            viewModel.startPeriodicUpdates(this, currentEventId)
        } else {
            Timber.e("Event ID not specified")
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadGlobalScores(eventId: Long) {
        NetworkLibrary.fetchGlobalScores(this, eventId)
            .addOnResultListener { result ->
                runOnUiThread {
                    when (result) {
                        is NetworkSuccess -> {
                            // The result only switches the banner: an empty list hides congrats1
                            // and shows the regional title, while any entries show congrats1 with
                            // the final title.
                            if (result.data.isEmpty()) {
                                binding.congrats1.visibility = View.GONE
                                binding.congrats.setText(R.string.message_txt_title_regional)
                            } else {
                                binding.congrats1.visibility = View.VISIBLE
                                binding.congrats.setText(R.string.message_txt_title_regional_fin)
                            }
                        }

                        is NetworkError -> {
                            // Failures are only logged, so the banner keeps its layout defaults.
                            val error = result.error

                            Timber.e("API_ERROR: ${error.message ?: "Error desconocido"}, $error")
                        }
                    }
                }
            }
    }

    private fun setupRecyclerView() {
        binding.rvRegionalScores.apply {
            layoutManager = LinearLayoutManager(this@RegionalScores)
            adapter = this@RegionalScores.adapter
            // Declares that the list's own size does not depend on the adapter's contents.
            setHasFixedSize(true)
        }
    }

    private fun setupObservers() {
        // A null or empty emission leaves the adapter's previous rows in place.
        viewModel.regionalScores.observe(this@RegionalScores) { users ->
            if (!users.isNullOrEmpty()) {
                adapter.updateData(users)
            } else {
                Timber.i("las listas están vacías...")
            }
        }

        // Observar top three con más detalle
        viewModel.topThree.observe(this@RegionalScores) { topThree ->
            if (topThree.size >= 3) {
                // A null name becomes the text "null" through toString before initials and the
                // line-broken name are derived. The "IsYou" views are filled with the region.
                binding.firstPlaceInitials.text = viewModel.getInitials(topThree[0].name.toString())
                binding.firstPlaceName.text = viewModel.getNameWithLineBreak(topThree[0].name.toString())
                binding.firstPlaceIsYou.text = topThree[0].region

                binding.secondPlaceInitials.text = viewModel.getInitials(topThree[1].name.toString())
                binding.secondPlaceName.text = viewModel.getNameWithLineBreak(topThree[1].name.toString())
                binding.secondPlaceIsYou.text = topThree[1].region

                binding.thirdPlaceInitials.text = viewModel.getInitials(topThree[2].name.toString())
                binding.thirdPlaceName.text = viewModel.getNameWithLineBreak(topThree[2].name.toString())
                binding.thirdPlaceIsYou.text = topThree[2].region
            }
        }

        viewModel.isLoading.observe(this@RegionalScores) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Null error values are ignored, and others are only logged.
        viewModel.error.observe(this@RegionalScores) { error ->
            if (error != null) {
                Timber.e("Error regional: $error")
            }
        }
    }

    private fun setContentVisibility(showContent: Boolean) {
        val hide = View.VISIBLE
        val show = View.GONE
        binding.apply {
            listOf(
                cardViewRegionalScores,
                congrats1,
                congratsCard,
                podium,
                firstPlaceInitials,
                secondPlaceInitials,
                thirdPlaceInitials,
                firstPlaceName,
                secondPlaceName,
                thirdPlaceName,
                firstPlaceIsYou,
                secondPlaceIsYou,
                thirdPlaceIsYou,
                coordinatorLayout
            ).forEach {
                // With showContent true every listed view becomes VISIBLE; with false each becomes
                // GONE.
                it.visibility = if (showContent) hide else show
            }
            listOf(cardViewRegionalScores).forEach {
                it.visibility = if (showContent) show else hide
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refreshes that onCreate started so they do not keep running for a destroyed
        // activity.
        viewModel.stopPeriodicUpdates()
    }

    private fun subscribeUi() {
        // Only the first event in the returned list drives visibility through
        // isRegionalScoresEnabled. An empty or null list leaves visibility unchanged.
        val source = otherViewModel.getEvent(this@RegionalScores, eventId)
        source.observe(this) { result: List<Event> ->
            // Activar contenidos
            if (!result.isNullOrEmpty()) {
                val evt = result.first()
                setContentVisibility(evt.isRegionalScoresEnabled)
            }
        }
    }
}
