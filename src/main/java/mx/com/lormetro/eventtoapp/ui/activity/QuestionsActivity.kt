/*
 * Shows the questions of one event session, lets the user like a question or post a new one, and
 * reloads the list from a refresh menu action. The event and session ids arrive in the launch
 * intent built by starterIntent and are passed to every QuestionsViewModel call. The view model's
 * questions LiveData feeds QuestionsAdapter. A true scrollToTop value scrolls the list to the
 * first item and is then reset. fetchQuestions runs once at the end of onCreate and again on each
 * refresh tap.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.rubensousa.decorator.LinearMarginDecoration
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.QuestionsViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityQuestionsBinding
import mx.com.lormetro.eventtoapp.ui.adapter.QuestionsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.toDp

class QuestionsActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityQuestionsBinding

    private val viewModel: QuestionsViewModel by viewModels()

    /**
     * These stay 0 until onCreate reads the intent; the listeners below read the fields when they
     * fire, not when they are created.
     */
    private var eventId = 0L
    private var sessionId = 0L

    override fun requireModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setHomeAsUp()
        binding.toolbar.applyInsetter {
            type(statusBars = true) { margin(top = true) }
        }
        // The navigation bar is kept as a bottom margin, while bottom padding for the keyboard and
        // navigation bar keeps the input row above the keyboard when it opens.
        binding.main.applyInsetter {
            type(navigationBars = true) { margin(bottom = true) }
            type(ime = true, navigationBars = true) { padding(bottom = true) }
        }

        // The double-bang throws if the activity is started without extras, so it should be
        // launched through starterIntent.
        eventId = intent.extras!!.getLong(EVENT_ID_KEY)
        sessionId = intent.extras!!.getLong(SESSION_ID_KEY)

        // Each like tap forwards only the question id; the event and session ids come from this
        // activity.
        val adapter = QuestionsAdapter(this) { questionId ->
            viewModel.toggleQuestionLike(this, eventId, sessionId, questionId)
        }
        // The decoration puts the horizontal value on the left and right of each item and the
        // vertical value above and below it.
        val marginHorizontal = toDp(24)
        val marginVertical = toDp(16)

        binding.questionsRecyclerview.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            addItemDecoration(
                LinearMarginDecoration(
                    marginHorizontal,
                    marginVertical,
                    marginHorizontal,
                    marginVertical
                )
            )
        }

        val questions = viewModel.getQuestionsLiveData(this, eventId, sessionId)
        questions.observe(this) { items -> adapter.sessionQuestions = items }

        // Resetting after the scroll keeps a redelivered true value, for example to a new observer
        // after recreation, from scrolling the list again.
        viewModel.scrollToTop.observe(this) { scroll ->
            if (scroll) {
                binding.questionsRecyclerview.smoothScrollToPosition(0)
                viewModel.resetScrollToTop()
            }
        }

        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.btnSubmitQuestion.isEnabled = !s.toString().isBlank()
            }
        })

        binding.etQuestion.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    binding.btnSubmitQuestion.performClick()
                    true
                }
                else -> false
            }
        }
        // The watcher only runs on text changes, so the button starts disabled until the user
        // types non-blank text.
        binding.btnSubmitQuestion.isEnabled = false
        binding.btnSubmitQuestion.setOnClickListener {
            viewModel.submitQuestion(
                this,
                eventId,
                sessionId,
                binding.etQuestion.getSafeText()
            )

            // Clearing runs afterTextChanged, which disables the button again; the text was
            // already read by getSafeText above.
            binding.etQuestion.text = null
            binding.etQuestion.clearFocus()
            dismissKeyboard()
        }

        viewModel.fetchQuestions(this, eventId, sessionId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sync_questions, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_refresh -> {
                viewModel.fetchQuestions(this, eventId, sessionId)
                true
            }
            else -> {
                // Other items, such as the home-as-up arrow, go to the base class.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun dismissKeyboard() {
        WindowCompat.getInsetsController(window, window.decorView)
            .hide(WindowInsetsCompat.Type.ime())
    }

    companion object {
        private const val EVENT_ID_KEY = "event_id"
        private const val SESSION_ID_KEY = "session_id"

        /**
         * The extra keys must match the ones read in onCreate; both use the constants above.
         */
        fun starterIntent(context: Context, eventId: Long, sessionId: Long): Intent {
            val intent = Intent(context, QuestionsActivity::class.java)
            intent.putExtra(EVENT_ID_KEY, eventId)
            intent.putExtra(SESSION_ID_KEY, sessionId)
            return intent
        }
    }
}
