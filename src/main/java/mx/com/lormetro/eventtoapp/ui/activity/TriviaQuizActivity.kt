/*
 * Runs a trivia quiz with one question per page, loads each question's answer options from the
 * local ObjectBox store, records the user's picks and submits them after the last question.
 * Questions come from a view model flow that is collected while the activity is started, and each
 * emission replaces the pager adapter's list. When a page is selected, its callback sets
 * currentQuestionId. The answer click handler and the answer query both read that value, so a pick
 * is keyed to the question on screen. A successful submission opens the results screen and closes
 * this one, while an error closes it after two seconds.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.rubensousa.decorator.LinearMarginDecoration
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.Box
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer_
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion
import mx.com.lormetro.eventtoapp.data.viewmodel.TriviaViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityTriviaQuizBinding
import mx.com.lormetro.eventtoapp.ui.adapter.TriviaAnswersAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.fragment.QuizFragment
import mx.com.lormetro.eventtoapp.util.VerticalStackTransformer
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.toDp

class TriviaQuizActivity : BaseLoadingActivity() {

    private val viewModel: TriviaViewModel by viewModels()

    override fun requireModel(): TriviaViewModel = viewModel

    /**
     * The extras are read lazily on first use. requireNotNull throws if the activity was started
     * with no extras, so launch it through starterIntent. A missing key yields 0 for the ids and
     * null for the name.
     */
    private val eventId: Long by lazyFast { requireNotNull(intent.extras).getLong(EXTRA_EVENT_ID) }
    private val triviaId: Long by lazyFast { requireNotNull(intent.extras).getLong(EXTRA_TRIVIA_ID) }
    private val triviaName: String? by lazyFast { requireNotNull(intent.extras).getString(EXTRA_TRIVIA_NAME) }
    /**
     * Maps question id to the chosen option id. A second pick for the same question overwrites the
     * first, and the whole map is submitted once the last question is answered.
     */
    private val userAnswers = HashMap<Long, Long>()

    /**
     * Bound to the main looper, so the delayed advance and the delayed finish run on the UI
     * thread. onDestroy clears all of its pending work.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel an advance that is still pending.
     */
    private val advanceRunnable = Runnable { goToNextQuestion() }
    private lateinit var binding: ActivityTriviaQuizBinding
    /**
     * Stays 0 until the first page is selected.
     */
    private var currentQuestionId: Long = 0
    private lateinit var triviaAnswersBox: Box<TriviaAnswer>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriviaQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        binding.toolbar.let {
            it.title = triviaName
            it.setNavigationOnClickListener { finish() }
        }

        val boxStore = (applicationContext as EventtoApplication).boxStore
        triviaAnswersBox = boxStore.boxFor(TriviaAnswer::class.java)

        val pagerAdapter = QuestionsPagerAdapter(this)

        // Each tap records the option and restarts the 300 ms timer. Tapping two options within
        // 300 ms keeps the second pick and advances only once.
        val answeradapter = TriviaAnswersAdapter(
            onClick = { correctOption ->
                userAnswers[currentQuestionId] = correctOption
                handler.removeCallbacks(advanceRunnable)
                handler.postDelayed(advanceRunnable, 300)
            }
        )

        val verticalSpacing = resources.toDp(16)
        val horizontalSpacing = resources.toDp(32)

        binding.answers.apply {
            adapter = answeradapter
            addItemDecoration(
                LinearMarginDecoration(
                    leftMargin = horizontalSpacing,
                    topMargin = verticalSpacing,
                    rightMargin = horizontalSpacing,
                    bottomMargin = verticalSpacing
                )
            )
        }

        // repeatOnLifecycle cancels the collection when the activity stops and starts it again on
        // the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getObservableTriviaQuestions(
                    context = this@TriviaQuizActivity,
                    eventId = eventId,
                    triviaId = triviaId
                ).collect {
                    pagerAdapter.questions = it
                }
            }
        }

        binding.questionsPager.apply {
            adapter = pagerAdapter
            // Swiping is off, so the page changes only through goToNextQuestion.
            isUserInputEnabled = false
            offscreenPageLimit = 3
            setPageTransformer(VerticalStackTransformer(this@TriviaQuizActivity, 3))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Skips the update while no questions have arrived, because indexing the empty
                    // list would throw.
                    if (pagerAdapter.questions.isNotEmpty()) {
                        val question = pagerAdapter.questions[position]
                        currentQuestionId = question.id
                        val hint = question.hint
                        val correctOptionId = question.correctAnswerId

                        answeradapter.correctAnswerId = correctOptionId
                        // The hint starts hidden on every new page and is shown only by the hint
                        // button. The button itself is removed when the question has no hint.
                        binding.hint.visibility = View.INVISIBLE
                        binding.hint.text = hint
                        binding.hintButton.visibility = if (hint.isNotEmpty()) View.VISIBLE else View.GONE

                        lifecycleScope.launch {
                            // The ObjectBox query runs off the main thread and matches answers on
                            // both the trivia id and the current question id.
                            val answers = withContext(Dispatchers.IO) {
                                triviaAnswersBox.query {
                                    equal(TriviaAnswer_.triviaId, triviaId)
                                    equal(TriviaAnswer_.questionId, currentQuestionId)
                                }.find()
                            }
                            // Clearing the list first and submitting the new answers in the commit
                            // callback redraws every row. This avoids diffing the new options
                            // against the previous question's options.
                            answeradapter.submitList(null) {
                                answeradapter.submitList(answers)
                            }
                        }
                    }
                }
            })
        }

        binding.hintButton.setOnClickListener { binding.hint.visibility = View.VISIBLE }

        viewModel.spinner.observe(this) {
            if (it) binding.loading.show()
            else binding.loading.hide()
        }

        // Only a true result navigates; false is ignored.
        viewModel.submitAnswersResult.observe(this) {
            if (it) {
                startActivity(TriviaResultsActivity.starterIntent(this, eventId, triviaId))
                finish()
            }
        }

    }

    /**
     * The finish is posted through the shared handler, so onDestroy drops it if the activity is
     * destroyed sooner.
     */
    override fun onHandleError() {
        handler.postDelayed({ finish() }, 2000)
    }


    /**
     * Advances one page unless the current page is the last. For example, with 5 questions,
     * positions 0 to 3 move forward and position 4 submits userAnswers. The adapter is assigned in
     * onCreate before any answer can be tapped.
     */
    private fun goToNextQuestion() {
        if (binding.questionsPager.currentItem != binding.questionsPager.adapter!!.itemCount-1) {
            binding.questionsPager.currentItem += 1
        } else {
            viewModel.submitAnswers(
                context = this,
                eventId = eventId,
                triviaId = triviaId,
                answers = userAnswers)
        }
    }

    override fun onDestroy() {
        // Drops any pending advance or delayed finish so neither runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private inner class QuestionsPagerAdapter(
        host: FragmentActivity
    ) : FragmentStateAdapter(host) {

        /**
         * Every assignment calls notifyDataSetChanged, even when the new list equals the old one.
         */
        var questions: List<TriviaQuestion> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = questions.size

        override fun createFragment(position: Int): Fragment {
            val question = questions[position]
            // The page number is 1-based, so position 0 is shown as question 1 of itemCount.
            return QuizFragment.newInstance(question.label, position + 1, itemCount)
        }

    }

    companion object {

        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TRIVIA_ID = "survey_id"
        private const val EXTRA_TRIVIA_NAME = "extra.TRIVIA_NAME"

        /**
         * Packs the three extras that the lazy properties above read back by the same keys.
         */
        fun starterIntent(context: Context, eventId: Long, triviaId: Long, triviaName: String) : Intent {
            return Intent(context, TriviaQuizActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_TRIVIA_ID, triviaId)
                putExtra(EXTRA_TRIVIA_NAME, triviaName)
            }
        }
    }

}
