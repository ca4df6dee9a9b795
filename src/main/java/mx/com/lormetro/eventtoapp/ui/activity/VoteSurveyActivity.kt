package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rubensousa.decorator.LinearMarginDecoration
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.viewmodel.VoteSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityVoteSurveyBinding
import mx.com.lormetro.eventtoapp.ui.adapter.VoteAnswersAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.toDp

/**
 * Pantalla que muestra interfaz para contestar una encuesta.
 */
class VoteSurveyActivity : BaseLoadingActivity() {

    companion object {

        /**
         * Method for instance this class with is extras.
         *
         * @param context A context for this purpose.
         * @param eventId The event id owner of the survey.
         * @param voteSurveyId The survey id for fetch data.
         * @return An Intent for instancing this activity with proper information.
         */
        fun starterIntent(context: Context, eventId: Long, voteSurveyId: Long): Intent {
            return Intent(context, VoteSurveyActivity::class.java).apply {
                // These keys must match the ones read back by eventId and voteId; a missing extra
                // makes either id fall back to 0.
                putExtra("event_id", eventId)
                putExtra("survey_id", voteSurveyId)
            }
        }
    }

    // The ViewBinding for this class.
    private lateinit var binding: ActivityVoteSurveyBinding

    // The ViewModel for this class.
    private val viewModel by viewModels<VoteSurveysViewModel>()

    // A state var for indicating if the current vote must be open.
    private var isOpenVote: Boolean = false

    // The vote created to send.
    private var currentVoteAnswer: String = ""

    // The current event id.
    private val eventId by lazyFast { intent.extras?.getLong("event_id") ?: 0L }

    /**
     * An id for vote survey.
     */
    val voteId by lazyFast { intent.extras?.getLong("survey_id") ?: 0L }

    /**
     * The only one model with this class.
     */
    override fun requireModel(): VoteSurveysViewModel = viewModel

    /**
     * Method when this activity is created.
     * @param savedInstanceState A state for this class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initializing the binding of the activity.
        binding = ActivityVoteSurveyBinding.inflate(layoutInflater)
        // The binding is assigned before subscribeUi registers observers, because those observers
        // touch binding views.
        setContentView(binding.root)

        // Applying the window insets to the toolbar and the bottom bar.
        binding.toolbar.applyInsetter {
            // Top margin from the status bar keeps the toolbar below it when drawn edge to edge.
            type(statusBars = true) { margin(top = true) }
        }
        binding.bottomBar.applyInsetter {
            // Bottom margin keeps the send bar above the navigation bar.
            type(navigationBars = true) { margin(bottom = true) }
        }

        // For supporting go to previous activity.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Subscribe to Vote Surveys LiveData.
        subscribeUi()

        // The box for reading the surveys from the local db.
        val voteSurveyBox = (applicationContext as EventtoApplication)
            .boxStore.boxFor(VoteSurvey::class.java)

        // The adapter that will load and show multiple options data.
        val answersAdapter = VoteAnswersAdapter(onAnswerSelected = {
            binding.sendButton.isEnabled = true
            currentVoteAnswer = it
        })
        binding.answers.apply {
            adapter = answersAdapter
            addItemDecoration(LinearMarginDecoration.create(resources.toDp(16)))
        }

        // For enable/disable the send button when the editText has no data.
        binding.inputAnswer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text input and list selection share currentVoteAnswer, so whichever changed last
                // is what gets sent.
                currentVoteAnswer = s.toString()
                // A blank or whitespace-only answer disables sending.
                binding.sendButton.isEnabled = (currentVoteAnswer).isNotBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.sendButton.setOnClickListener {
            // Sends whatever currentVoteAnswer holds at click time, from either input mode.
            viewModel.sendVoteAnswer(this, eventId, voteId, currentVoteAnswer)
        }

        // Fetch the data from the db and load the list.
        lifecycleScope.launch {
            // The block runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Database reads run on the IO dispatcher; the view updates after each withContext
                // run back on the main thread.
                val survey = withContext(Dispatchers.IO) {
                    voteSurveyBox[voteId]
                }
                // Checking if is an open vote.
                binding.questionDescription.text = survey.questionLabel
                // Only type 2 counts as an open vote, which shows the free-text input and hides
                // the answer list.
                isOpenVote = survey.type == 2
                binding.apply {
                    answerContainer.visibility = if (isOpenVote) View.VISIBLE else View.GONE
                    answers.visibility = if (isOpenVote) View.GONE else View.VISIBLE
                }

                val answers: List<VoteSurveyAnswer> = withContext(Dispatchers.IO) {
                    (applicationContext as EventtoApplication).boxStore
                        .boxFor(VoteSurveyAnswer::class.java)
                        .query().apply {
                            // Limits the answers to those belonging to this survey.
                            equal(
                                VoteSurveyAnswer_.voteSurveyId,
                                voteId
                            )
                        }.build().find()
                }
                answersAdapter.submitList(answers)
            }
        }
    }

    /**
     * Method for subscribe to the viewModel publish data.
     */
    private fun subscribeUi() {
        viewModel.apply {
            spinner.observe(this@VoteSurveyActivity) {
                if (it) binding.loading.show() else binding.loading.hide()
                // INVISIBLE rather than GONE keeps the button's space in the layout while loading.
                binding.sendButton.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
            sendVoteAnswerResult.observe(this@VoteSurveyActivity) {
                if (it) {
                    // If the request is success we must go to results activity.
                    startActivity(VoteResultsActivity.starterIntent(
                        this@VoteSurveyActivity, eventId, voteId, isOpenVote
                    ))
                    // Finishing here means Back from the results screen does not return to the
                    // survey.
                    this@VoteSurveyActivity.finish()
                }
            }
        }
    }
}
