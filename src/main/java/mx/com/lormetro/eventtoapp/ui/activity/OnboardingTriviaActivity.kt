/*
 * Shows an intro screen for one trivia of an event before its quiz begins. The event and trivia
 * ids come from the launching intent. They drive both a details fetch on the view model and an
 * observed trivia stream. Each trivia update fills the toolbar title, the prizes text and, for
 * some types, a countdown. The start button passes the ids and the latest name to the quiz screen,
 * then closes this screen.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.viewmodel.TriviaViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityOnboardingTriviaBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.lazyFast

class OnboardingTriviaActivity : BaseLoadingActivity() {

    private val viewModel: TriviaViewModel by viewModels()

    override fun requireModel(): TriviaViewModel = viewModel

    private lateinit var binding: ActivityOnboardingTriviaBinding

    /**
     * Read once on first access; a missing extras bundle gives 0.
     */
    private val eventId by lazyFast {
        intent.extras?.getLong("event_id") ?: 0L
    }

    private val triviaId by lazyFast {
        intent.extras?.getLong("survey_id") ?: 0L
    }

    /**
     * Updated on each collected trivia; if the user taps start before any trivia arrives, the quiz
     * screen gets an empty name.
     */
    private var triviaName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingTriviaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adds a bottom margin equal to the navigation bar inset so the content stays above that
        // bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.getStarted.setOnClickListener {
            startActivity(TriviaQuizActivity.starterIntent(this, eventId, triviaId, triviaName))
            finish()
        }

        lifecycleScope.launch {
            // The CREATED state keeps collection running from creation until destruction, so
            // updates are applied even while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getObservableTrivia(this@OnboardingTriviaActivity, eventId, triviaId)
                    .collect { trivia ->
                        triviaName = trivia.name
                        binding.toolbar.title = triviaName
                        binding.prizes.text = trivia.prizes

                        // Type 2 trivias show a countdown until they end
                        if (trivia.type == 2) {
                            binding.endsIn.isVisible = true
                            binding.remainingTime.remaining = TimeUtils.zonedTime(trivia.remaining)
                            binding.remainingTime.start()
                            binding.remainingTime.isVisible = true
                        }
                    }
            }
        }

        // Called after the collector is launched, so the stream above delivers the fetched details
        // to the views.
        viewModel.fetchTriviaDetails(this, eventId, triviaId)
    }

    companion object {
        /**
         * These extra keys must match the ones read by eventId and triviaId above, or both ids
         * fall back to 0.
         */
        fun starterIntent(context: Context, eventId: Long, triviaId: Long): Intent {
            val intent = Intent(context, OnboardingTriviaActivity::class.java)
            intent.putExtra("event_id", eventId)
            intent.putExtra("survey_id", triviaId)
            return intent
        }
    }
}
