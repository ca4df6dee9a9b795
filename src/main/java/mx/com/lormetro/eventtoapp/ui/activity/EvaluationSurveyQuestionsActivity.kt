/*
 * Steps the user through one evaluation survey's questions, one page at a time, and submits the
 * answers from the last page. onCreate reads the event and survey ids from the launching intent
 * and closes at once if either is missing. It then wires insets and buttons, subscribes to the
 * view model and asks it to load the questions. Each question list that arrives builds a fresh
 * pager adapter with one fragment per question. While the loading flag is set the button bar is
 * hidden, and a true submit result opens the result screen and closes this one.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.viewmodel.EvaluationSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityEvaluationSurveyQuestionsBinding
import mx.com.lormetro.eventtoapp.ui.fragment.EvaluationSurveyQuestionFragment
import mx.com.lormetro.eventtoapp.util.VerticalStackTransformer
import mx.com.lormetro.eventtoapp.util.lazyFast

class EvaluationSurveyQuestionsActivity : AppCompatActivity() {

    private lateinit var binding : ActivityEvaluationSurveyQuestionsBinding

    private val viewModel: EvaluationSurveysViewModel by viewModels()

    /**
     * An absent bundle or an absent extra both give 0L, which onCreate treats as a missing id.
     */
    private val eventId: Long by lazyFast {
        intent.extras?.getLong(EXTRA_EVENT_ID) ?: 0L
    }
    private val surveyId: Long by lazyFast {
        intent.extras?.getLong(EXTRA_SURVEY_ID) ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluationSurveyQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This check runs before any observer is attached or load is requested, so a bad launch
        // finishes without asking for questions.
        if (eventId == 0L || surveyId == 0L) {
            finish()
            return
        }

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        subscribeUI()

        binding.toolbar.apply {
            applyInsetter {
                type(statusBars = true) {
                    margin(top = true)
                }
            }
            setNavigationOnClickListener {
                finish()
            }
            // These listeners are set inside the toolbar's apply block but belong to the binding's
            // own buttons, not the toolbar.
            binding.buttonBack.setOnClickListener {
                onBackClick()
            }
            binding.buttonNext.setOnClickListener {
                onNextClick()
            }
        }

        viewModel.getEvaluationSurveyQuestions(this, eventId, surveyId)
    }

    private fun subscribeUI() {
        viewModel.evaluationSurveyQuestions.observe(this) {
            binding.pager.apply {
                adapter = QuestionsPagerAdapter(this@EvaluationSurveyQuestionsActivity, it)
                // With swiping off, the Back and Next handlers are the only way to change page.
                isUserInputEnabled = false
                // Three offscreen pages are kept built, the same count handed to
                // VerticalStackTransformer.
                offscreenPageLimit = 3
                setPageTransformer(VerticalStackTransformer(this@EvaluationSurveyQuestionsActivity, 3))
            }
        }
        viewModel.spinner.observe(this) {
            binding.apply {
                if (it) {
                    loading.show()
                    // INVISIBLE keeps the bar's space in the layout, so nothing shifts when
                    // loading ends.
                    questionsButtonBar.visibility = View.INVISIBLE
                } else {
                    loading.hide()
                    questionsButtonBar.visibility = View.VISIBLE
                }
            }
        }
        viewModel.submitAnswersResult.observe(this) {
            // Only a true result acts here; a false result leaves the user on the current
            // question.
            if (it) {
                startActivity(
                    EvaluationSurveyResultActivity.starterIntent(
                        this,
                        eventId,
                        surveyId,
                        viewModel.getUserAnswers()
                    )
                )
                finish()
            }
        }
    }

    private fun onBackClick() {
        // On the first page Back does nothing.
        val currentPage = binding.pager.currentItem
        if (currentPage != 0) {
            binding.pager.currentItem -= 1
        }
    }

    private fun onNextClick() {
        // With five questions, pages 0 to 3 advance and page 4 submits.
        val currentPage = binding.pager.currentItem
        // On the last page the answers are submitted instead of paging forward
        if (currentPage != binding.pager.adapter!!.itemCount - 1) {
            binding.pager.currentItem += 1
        } else {
            viewModel.submitAnswers(this, eventId, surveyId, viewModel.getUserAnswers())
        }
    }

    /**
     * Being inner lets it read the activity's eventId and surveyId for each fragment.
     */
    inner class QuestionsPagerAdapter(
        host: FragmentActivity,
        private val questions: List<EvaluationSurveyQuestion>
    ) : FragmentStateAdapter(host) {
        override fun getItemCount(): Int {
            return questions.size
        }

        override fun createFragment(position: Int): Fragment {
            val question = questions[position]
            // Passes a 1-based position and the total, so the first of five questions gets 1 and
            // 5.
            return EvaluationSurveyQuestionFragment.newInstance(
                eventId,
                surveyId,
                question.id,
                question.label,
                position + 1,
                itemCount
            )
        }
    }

    companion object {
        const val EXTRA_EVENT_ID = "event_id"
        const val EXTRA_SURVEY_ID = "survey_id"

        /**
         * Stores both ids under the keys the lazy properties read; a 0 id makes the screen close
         * on start.
         */
        fun starterIntent(context: Context, eventId: Long, surveyId: Long): Intent {
            return Intent(context, EvaluationSurveyQuestionsActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_SURVEY_ID, surveyId)
            }
        }
    }
}
