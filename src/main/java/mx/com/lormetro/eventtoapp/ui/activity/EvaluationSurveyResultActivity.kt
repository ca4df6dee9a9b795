/*
 * Shows the score of a finished evaluation survey and lets the user review the answers or leave.
 * starterIntent packs the event id, the survey id and a map from question id to chosen answer id
 * into the intent, and onCreate reads them back under the same keys. onCreate then loads that
 * survey's questions from ObjectBox and counts the answers that match each question's correct
 * answer. It shows the share of right answers as a whole-number percentage, and the answers button
 * passes the same data on to the answers screen.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.kotlin.query
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion_
import mx.com.lormetro.eventtoapp.databinding.ActivityEvaluationSurveyResultBinding

class EvaluationSurveyResultActivity: AppCompatActivity() {

    lateinit var binding: ActivityEvaluationSurveyResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEvaluationSurveyResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        binding.evaluationCompletedTitle.applyInsetter {
            type(statusBars = true) {
                margin(top = true)
            }
        }

        val eventId = intent.extras?.getLong("event_id") ?: 0L
        val surveyId = intent.extras?.getLong("survey_id") ?: 0L
        // The answers map is required: the !! throws if the extra is missing or is not a HashMap,
        // so this screen must be started through starterIntent.
        @Suppress("UNCHECKED_CAST")
        val userAnswers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_USER_ANSWERS, HashMap::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_USER_ANSWERS) as? HashMap<Long, Long>
        }!! as HashMap<Long, Long>

        lifecycleScope.launch {
            // The block runs again each time the lifecycle comes back to CREATED, so the questions
            // are queried again and the score is recomputed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {

                // The query runs on the IO dispatcher, off the main thread, and the binding is
                // updated after withContext returns.
                val questions = withContext(Dispatchers.IO) {
                    val boxStore = (applicationContext as EventtoApplication).boxStore
                    val evaluationSurveyQuestionBox = boxStore.boxFor(EvaluationSurveyQuestion::class.java)
                    val query = evaluationSurveyQuestionBox.query {
                        this.equal(EvaluationSurveyQuestion_.eventId, eventId)
                            .equal(EvaluationSurveyQuestion_.surveyId, surveyId)
                    }
                    query.find()
                }

                // A Float, so the division below keeps its fraction instead of truncating to 0.
                var numberOfRightQuestions = 0f
                // Questions with no entry in the map are skipped, so they count as wrong.
                questions.forEach { question ->
                    userAnswers[question.id]?.let { answeredId ->
                        if (answeredId == question.correctAnswerId) {
                            numberOfRightQuestions++
                        }
                    }
                }

                // Percentage of correct answers, shown without decimals
                val result = (numberOfRightQuestions/questions.size)*100
                // Cutting at the dot truncates rather than rounds: 2 of 3 right gives 66.66667,
                // shown as "66".
                binding.resultRating.text = result.toString().substringBefore(".")
            }
        }

        binding.answersButton.setOnClickListener {
            startActivity(EvaluationSurveyResultAnswersActivity.starterIntent(this, eventId, surveyId, userAnswers))
        }

        binding.exitButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        private const val EXTRA_USER_ANSWERS = "extra.USER_ANSWERS"
        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun starterIntent(
            context: Context,
            eventId: Long,
            surveyId: Long,
            userAnswers: HashMap<Long, Long>,
        ): Intent {
            return Intent(context, EvaluationSurveyResultActivity::class.java).apply {
                putExtra("event_id", eventId)
                putExtra("survey_id", surveyId)
                putExtra(EXTRA_USER_ANSWERS, userAnswers)
            }
        }
    }
}
