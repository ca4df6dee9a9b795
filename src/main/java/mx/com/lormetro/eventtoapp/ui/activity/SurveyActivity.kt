/*
 * Runs a survey for the event and survey ids read from the launching intent. It loads the survey
 * through SurveyViewModel and hosts a SurveyFragment under the FRAG_SURVEY tag. Question fragments
 * send answers and forward or back requests through the listener callbacks: answers go into a map
 * keyed by question name, and navigation is passed on to the tagged fragment. Observed survey data
 * sets the flags that decide whether leaving asks for confirmation. A successful submit shows
 * SurveyAnsweredDialogFragment, whose callback closes the activity.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SurveyViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivitySurveyBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.fragment.SurveyAnsweredDialogFragment
import mx.com.lormetro.eventtoapp.ui.fragment.SurveyFragment
import mx.com.lormetro.eventtoapp.ui.fragment.SurveyQuestionFragment
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setToolbar

class SurveyActivity : BaseLoadingActivity(), SurveyQuestionFragment.OnAnswerSurveyListener,
    SurveyAnsweredDialogFragment.Listener {
    override fun requireModel(): BaseViewModel = model

    override fun onAnswerSurvey(questionNumber: Int, questionName: String, answer: Any) {
        // A second answer under the same question name replaces the first, so only the latest
        // answer is submitted.
        surveyAnswerList[questionName] = answer
    }

    override fun proceedNext() {
        (supportFragmentManager.findFragmentByTag(FRAG_SURVEY) as SurveyFragment?)?.goNext()
    }

    override fun proceedBack() {
        (supportFragmentManager.findFragmentByTag(FRAG_SURVEY) as SurveyFragment?)?.goBack()
    }

    override fun submitAnswers(organizationId: Long) {
        // Sends every answer collected so far, together with the event id and the organization id
        // supplied by the dialog fragment.
        model.submitSurvey(this, eventId, organizationId, surveyAnswerList)
    }

    private val eventId by lazy {
        // A missing extra gives 0.
        if (intent?.extras?.containsKey("event_id") == true) {
            return@lazy intent.extras!!.getLong("event_id")
        } else {
            return@lazy 0L
        }
    }

    private val surveyId by lazy {
        // A missing extra gives 0, and onCreate then builds the fragment without a survey id.
        if (intent?.extras?.containsKey("survey_id") == true) {
            return@lazy intent.extras!!.getLong("survey_id")
        } else {
            return@lazy 0L
        }
    }

    /**
     * Stays true until loaded data has at least one entry. While it is true, leaving closes the
     * screen without asking.
     */
    private var surveyIsEmpty: Boolean = true
    /**
     * Set from the first survey's answered field, where any nonzero value counts as answered.
     */
    private var surveyAnswered: Boolean = false
    private val surveyAnswerList = hashMapOf<String, Any>()

    companion object {
        private const val FRAG_SURVEY = "SURVEY"
    }

    private val model by viewModels<SurveyViewModel>()
    private lateinit var binding: ActivitySurveyBinding
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivitySurveyBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        val toolbar = setToolbar()
        supportActionBar?.let {
            // The toolbar's close button goes through the same leave check as the back button.
            toolbar?.setNavigationOnClickListener {
                showDialogLeaveSurvey()
            }
            it.setHomeAsUpIndicator(R.drawable.ic_close_btn)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // fetchSurvey runs on every creation, including recreation; the fragment transaction below
        // does not.
        model.fetchSurvey(this, eventId, surveyId)

        var fragment: Fragment
        // For example, surveyId 0 calls newInstance(eventId) and surveyId 7 calls
        // newInstance(eventId, 7).
        if (surveyId == 0L)
            fragment = SurveyFragment.newInstance(eventId)
        else
            fragment = SurveyFragment.newInstance(eventId, surveyId)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_content, fragment, FRAG_SURVEY).commitNow()
        }

        model.getSurveyById(this, eventId, surveyId)
            .observe(this, Observer { response ->
                response?.let {
                    if (!it.isEmpty()) {
                        surveyIsEmpty = false
                        // Only the first item of the list drives the flags and the redirect.
                        it.first().apply {
                            // An alternative survey is answered outside the app
                            if (alternativeSurvey && alternativeUrl.isNotBlankOrEmpty()) {
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse(alternativeUrl))
                                startActivity(i)
                                // When the survey is answered elsewhere, this screen closes right
                                // after opening the URL, but the answered flag is still set below.
                                finish()
                            }
                            surveyAnswered = answered!=0
                        }
                    }
                }
            })

            // Only a true value shows the dialog, and a false value is ignored.
            model.submitSurvey.observe(this, Observer {
                if (it) {
                    SurveyAnsweredDialogFragment.show(supportFragmentManager)
                }
            })
    }

    override fun onBackPressed() {
        showDialogLeaveSurvey()
    }

    private fun showDialogLeaveSurvey() {
        // Asks for confirmation only when a survey has loaded and is not yet answered. Accept
        // closes the screen and cancel keeps it open.
        if (!surveyAnswered && !surveyIsEmpty) {
            var dialogFragment = MaterialDialog(this)
                dialogFragment.title(R.string.dialog_leave_survey_title)
                dialogFragment.message(R.string.dialog_leave_survey_content)
                dialogFragment.positiveButton(R.string.accept) {
                    finish()
                }
                dialogFragment.negativeButton(R.string.cancel)
                dialogFragment.show()

        } else {
            finish()
        }
    }

    /**
     * Called from SurveyAnsweredDialogFragment after a submit, and it closes the survey.
     */
    override fun onSurveySubmitted() {
        finish()
    }
}
