/*
 * Shows the intro screen for an event's evaluation survey and lets the user move on to its
 * questions. The launching intent carries an event id and a survey id. onCreate closes the screen
 * if either id is zero, registers observers, then asks the view model to fetch the survey data.
 * The start button appears only when the fetch result is true.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.data.viewmodel.EvaluationSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityOnboardingEvaluationSurveyBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity

class OnboardingEvaluationSurveyActivity : BaseLoadingActivity() {

    companion object {
        /**
         * These extra keys must match the ones read in onCreate, or both ids read as zero and the
         * screen closes at once.
         */
        fun starterIntent(context: Context, eventId: Long, surveyId: Long) =
            Intent(
                context,
                OnboardingEvaluationSurveyActivity::class.java
            ).apply {
                putExtra("event_id", eventId)
                putExtra("survey_id", surveyId)
            }
    }

    private val viewModel by viewModels<EvaluationSurveysViewModel>()

    private lateinit var binding: ActivityOnboardingEvaluationSurveyBinding

    override fun requireModel(): EvaluationSurveysViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingEvaluationSurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // getLong returns 0 for an absent key and the elvis covers missing extras, so zero stands
        // for no usable id.
        val eventId = intent?.extras?.getLong("event_id") ?: 0L
        val surveyId = intent?.extras?.getLong("survey_id") ?: 0L
        if (eventId == 0L || surveyId == 0L) {
            finish()
            return
        }
        // Observers are registered before the fetch below so the spinner and result updates are
        // received.
        subscribeUI()

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.getStarted.setOnClickListener {
            val intent = EvaluationSurveyQuestionsActivity.starterIntent(this, eventId, surveyId)
            startActivity(intent)
            // Finishing here keeps this intro screen off the back stack, so going back from the
            // questions screen skips it.
            finish()
        }

        viewModel.fetchEvaluationSurveyData(this, eventId, surveyId)
    }

    private fun subscribeUI() {
        viewModel.spinner.observe(this) { show ->
            if (show)
                binding.loading.show()
            else
                binding.loading.hide()
        }

        viewModel.fetchEvaluationSurveyDataResult.observe(this) {
            // INVISIBLE keeps the button's layout space, so the layout does not shift when it
            // appears.
            binding.getStarted.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
    }
}
