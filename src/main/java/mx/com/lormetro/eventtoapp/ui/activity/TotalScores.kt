/*
 * Reads the current event id from preferences and closes at once when it is -1. It then follows
 * two paths. The event record decides whether the ranking cards or a placeholder card show. A
 * network fetch loads the global ranking, saves it to preferences and fills up to four cards.
 * Network errors are only logged, and the progress bar hides on any result.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Position
import mx.com.lormetro.eventtoapp.data.network.NetworkError
import mx.com.lormetro.eventtoapp.data.network.NetworkLibrary
import mx.com.lormetro.eventtoapp.data.network.NetworkSuccess
import mx.com.lormetro.eventtoapp.data.persistence.AppPreferences
import mx.com.lormetro.eventtoapp.data.viewmodel.NavDrawerViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.RegionalScoresViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityTotalScoresBinding
import mx.com.lormetro.eventtoapp.util.prefs
import timber.log.Timber

/**
 * The global top four of the current event, one card per place.
 */
class TotalScores : AppCompatActivity() {
    private lateinit var binding: ActivityTotalScoresBinding

    /**
     * Created on first use, after the activity has a context; the factory below receives this same
     * instance.
     */
    private val appPreferences by lazy { AppPreferences(this) }

    /**
     * Used for the initials and name formatting it shares with RegionalScores.
     */
    private val viewModel: RegionalScoresViewModel by viewModels {
        RegionalScoresViewModelFactory(appPreferences)
    }

    private val navDrawerViewModel: NavDrawerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTotalScoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        val eventId = prefs().currentEventId
        // -1 means no event is selected; the activity logs the problem and finishes instead of
        // querying with that id.
        if (eventId == -1L) {
            Timber.e("Event ID not specified")
            finish()
            return
        }

        navDrawerViewModel.getEvent(this, eventId).observe(this) { events ->
            val enabled = events.firstOrNull()?.isTotalScoresEnabled ?: return@observe
            // When enabled, the ranking and congratulations show and cardViewTotalScores hides;
            // when disabled, all three flip.
            binding.TotalScoresTwo.isVisible = enabled
            binding.congratsCard.isVisible = enabled
            binding.cardViewTotalScores.isVisible = !enabled
        }

        // Runs whatever the enabled flag says, so the scores are fetched even when their cards end
        // up hidden.
        loadGlobalScores(eventId)
    }

    private fun loadGlobalScores(eventId: Long) {
        binding.progressBar.isVisible = true
        NetworkLibrary.fetchGlobalScores(this, eventId).addOnResultListener { result ->
            binding.progressBar.isVisible = false
            when (result) {
                is NetworkSuccess -> {
                    // The result is stored before it is displayed, so the saved copy matches the
                    // cards.
                    appPreferences.saveGlobalScores(result.data)
                    binding.congrats1.isVisible = result.data.isNotEmpty()
                    // An empty ranking picks message_txt_title_regional and hides congrats1; any
                    // entries pick message_txt_title_regional_fin and show it.
                    binding.congrats.setText(
                        if (result.data.isEmpty()) R.string.message_txt_title_regional
                        else R.string.message_txt_title_regional_fin
                    )
                    showPlaces(result.data)
                }

                is NetworkError -> Timber.e("API_ERROR: ${result.error.message ?: "Error desconocido"}")
            }
        }
    }

    /**
     * The list comes sorted by score; a place with no entry hides its card.
     */
    private fun showPlaces(scores: List<Position>) {
        val places = with(binding) {
            listOf(
                cardViewTotalOne to Triple(firstPlaceInitials, firstNameGlobal, firstPlaceRegion),
                cardViewTotalTwo to Triple(secondPlaceInitials, secondNameGlobal, secondPlaceRegion),
                cardViewTotalThree to Triple(thirdPlaceInitials, thirdNameGlobal, thirdPlaceRegion),
                cardViewTotalFour to Triple(fourPlaceInitials, fourNameGlobal, fourPlaceRegion)
            )
        }
        // Card i is paired with scores[i]. For example, with two entries, cards one and two are
        // filled and cards three and four are hidden. Hidden cards keep whatever text they had.
        places.forEachIndexed { index, (card, texts) ->
            val position = scores.getOrNull(index)
            card.isVisible = position != null
            if (position == null) return@forEachIndexed
            val (initials, name, region) = texts
            initials.text = viewModel.getInitials(position.name.toString())
            name.text = viewModel.getNameWithLineBreak(position.name.toString())
            region.text = position.region
        }
    }
}
