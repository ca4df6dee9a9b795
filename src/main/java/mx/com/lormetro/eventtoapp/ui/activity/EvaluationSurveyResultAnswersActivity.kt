/*
 * Shows a survey's questions together with the stored answers for each one and a map of user
 * answers passed in by the caller. Callers launch it through the companion's starterIntent, which
 * puts event and survey ids plus the map into the intent. onCreate reads these back and queries
 * ObjectBox off the main thread for the matching questions, then for each question's answers. It
 * then gives the map and the per-question answer lists to the adapter before submitting the
 * questions. The answer lists are built in question order, so index i of one matches index i of
 * the other.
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
import com.rubensousa.decorator.LinearMarginDecoration
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.Box
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion_
import mx.com.lormetro.eventtoapp.databinding.ActivityEvaluationSurveyResultAnswersBinding
import mx.com.lormetro.eventtoapp.ui.adapter.EvaluationSurveyResultAdapter
import mx.com.lormetro.eventtoapp.util.toDp

class EvaluationSurveyResultAnswersActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_USER_ANSWERS = "extra.USER_ANSWERS"

        /**
         * The ids go under literal keys that onCreate reads back by the same strings. The map
         * travels as a Serializable extra, which is why the parameter is a HashMap.
         */
        fun starterIntent(
            context: Context,
            eventId: Long,
            surveyId: Long,
            userAnswers: HashMap<Long, Long>
        ): Intent {
            return Intent(context, EvaluationSurveyResultAnswersActivity::class.java).apply {
                putExtra("event_id", eventId)
                putExtra("survey_id", surveyId)
                putExtra(EXTRA_USER_ANSWERS, userAnswers)
            }
        }
    }

    lateinit var binding: ActivityEvaluationSurveyResultAnswersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEvaluationSurveyResultAnswersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        binding.toolbar.apply {
            applyInsetter {
                type(statusBars = true) {
                    margin(top = true)
                }
            }

            setNavigationOnClickListener { finish() }
        }

        // getLong yields 0 for an absent key, and the elvis covers a missing extras bundle. So a
        // bad intent gives ids of 0, and the queries then match only rows stored with 0.
        val eventId: Long = intent.extras?.getLong("event_id") ?: 0
        val surveyId: Long = intent.extras?.getLong("survey_id") ?: 0
        @Suppress("UNCHECKED_CAST")
        val userAnswers: HashMap<Long, Long> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_USER_ANSWERS, HashMap::class.java) as HashMap<Long, Long>?
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_USER_ANSWERS) as? HashMap<Long, Long>
        }!!

        lifecycleScope.launch {
            // The block starts once the activity reaches CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val questions = withContext(Dispatchers.IO) {
                    val evaluationSurveyQuestionBox: Box<EvaluationSurveyQuestion> =
                        (applicationContext as EventtoApplication).boxStore.boxFor()
                    val query = evaluationSurveyQuestionBox.query {
                        equal(EvaluationSurveyQuestion_.eventId, eventId)
                        equal(EvaluationSurveyQuestion_.surveyId, surveyId)
                    }
                    query.find()
                }

                // One list of stored answers per question, in question order
                val answers: MutableList<List<EvaluationSurveyAnswer>> = mutableListOf()
                // Each question costs one sequential IO round trip. This answer query filters by
                // survey and question id but not by event id.
                questions.forEach { question ->
                    val allAnswers = withContext(Dispatchers.IO) {
                        val evaluationSurveyAnswerBox: Box<EvaluationSurveyAnswer> =
                            (applicationContext as EventtoApplication).boxStore.boxFor()

                        val query = evaluationSurveyAnswerBox.query {
                            equal(EvaluationSurveyAnswer_.surveyId, surveyId)
                            equal(EvaluationSurveyAnswer_.surveyQuestionId, question.id)
                        }

                        query.find()
                    }

                    // Appending in loop order keeps answers aligned with questions by position.
                    answers.add(allAnswers)
                }

                // The adapter is attached before submitList so the submitted questions render
                // against the already supplied answer lists.
                val resultAdapter = EvaluationSurveyResultAdapter(userAnswers, answers)
                binding.answers.apply {
                    adapter = resultAdapter
                    addItemDecoration(LinearMarginDecoration.create(resources.toDp(16)))
                }
                resultAdapter.submitList(questions)
            }
        }
    }
}
