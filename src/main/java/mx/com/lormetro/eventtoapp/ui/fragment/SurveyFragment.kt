/*
 * Shows one survey of an event as a pager with one page per question. When the view is created it
 * observes the survey looked up by event and survey id. If the survey is unanswered it observes
 * the event's questions and installs an adapter that builds one question fragment per page.
 * Otherwise it hides the pager and shows a message from a view stub that is inflated once and
 * reused. goNext and goBack close the soft keyboard, then move the pager one page.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SurveyViewModel
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment

class SurveyFragment : BaseLoadingFragment() {

    private val model: SurveyViewModel by viewModels()

    lateinit var viewPager: ViewPager

    /**
     * Read from the arguments once, on first access; a missing bundle or key gives 0.
     */
    val eventId by lazy { arguments?.getLong("event_id") ?: 0L }

    val surveyId by lazy { arguments?.getLong("survey_id") ?: 0L }

    /**
     * The base fragment gets the survey view model through this override.
     */
    override fun requireModel(): BaseViewModel {
        return model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        viewPager = view.findViewById(R.id.pager_survey)
        // The survey is looked up by both ids, but the questions below are looked up by event id
        // only.
        val surveyLiveData = model.getSurveyById(context, eventId, surveyId)
        surveyLiveData.observe(viewLifecycleOwner, Observer { survey ->
            survey?.takeIf { it.isNotEmpty() }?.let {
                val surveyData = it.first()
                // Only an answered value of 0 loads questions; any other value counts as answered
                // and shows the answered message instead.
                if (surveyData.answered == 0) {
                    val surveyQuestionsLiveData =
                        model.getSurveyQuestions(context, eventId)
                    // One cached LiveData, observed once per view: observing it again would deliver
                    // the list again and send the pager back to the first question.
                    if (!surveyQuestionsLiveData.hasObservers()) surveyQuestionsLiveData.observe(viewLifecycleOwner, Observer { listSurveyQuestion ->
                        listSurveyQuestion?.let {
                            if (it.isNotEmpty()) {
                                // The adapter takes the id of the loaded survey row, not the
                                // surveyId argument.
                                val adapter =
                                    SurveyPagerAdapter(
                                        childFragmentManager,
                                        it,
                                        surveyData.id
                                    )
                                viewPager.adapter = adapter
                                // A new question list always starts at the first page.
                                viewPager.currentItem = 0
                                setNoResultsVisibility(View.GONE)
                            } else {
                                setNoResultsVisibility(View.VISIBLE)
                            }
                        }
                    })
                } else {
                    viewPager.visibility = View.GONE
                    setNoResultsVisibility(View.VISIBLE, true)
                }
            } ?: run {
                // A null or empty survey result shows the unavailable message.
                setNoResultsVisibility(View.VISIBLE)
            }
        })
    }

    /**
     * Holds the view inflated from the stub, because a ViewStub can be inflated only once.
     */
    private var noResults: TextView? = null

    /**
     * Only VISIBLE sets the text and icon; GONE only hides the view and does nothing if the stub
     * was never inflated.
     */
    private fun setNoResultsVisibility(visibility: Int, isAnswered: Boolean = false) {
        if (visibility == View.VISIBLE) {
            if (noResults == null) {
                noResults = view?.findViewById<ViewStub>(R.id.stub_no_survey_results)
                    ?.inflate() as TextView
            }
            noResults?.let { noResults ->
                val text = getString(if (isAnswered) R.string.empty_survey else R.string.survey_unavailable)
                val imgRes = if (isAnswered) R.drawable.ic_empty_survey else R.drawable.ic_survey_unavailable
                noResults.text = text
                noResults
                    .setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0)
            }
        }
        noResults?.visibility = visibility
    }

    fun goNext() {
        hideKeyboard()
        // ViewPager clamps the index to its page range, so calling this on the last page leaves
        // the pager where it is.
        viewPager.currentItem = viewPager.currentItem + 1
    }

    fun goBack() {
        hideKeyboard()
        viewPager.currentItem = viewPager.currentItem - 1
    }

    private fun hideKeyboard() {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.let {
            view?.let { view ->
                inputManager
                    .hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    inner class SurveyPagerAdapter(
        fm: FragmentManager,
        private val listSurveyQuestion: List<SurveyQuestion>,
        private val surveyId: Long
    ) :
        FragmentStatePagerAdapter(
            fm,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        private val totalQuestions = listSurveyQuestion.size
        /**
         * Caches each page fragment by position, so getItem returns the same instance for a
         * position after its first call.
         */
        private val fragments = arrayOfNulls<SurveyQuestionFragment>(totalQuestions)

        override fun getItem(position: Int): Fragment {
            if (fragments[position] == null) {
                // For example, a radio-group question with other set becomes type 4, and an
                // unknown type becomes 0.
                val surveyQuestion = listSurveyQuestion[position]
                // Question view type handed to SurveyQuestionFragment
                val type = when (surveyQuestion.type) {
                    "text" -> 1
                    "Rating", "starRating" -> 2
                    "radio-group" -> if (surveyQuestion.other) 4 else 3
                    "checkbox-group" -> if (surveyQuestion.other) 6 else 5
                    else -> 0
                }
                // Pages are numbered from 1 for display, so position 0 of 5 questions is created
                // as question 1 of 5.
                fragments[position] = SurveyQuestionFragment.newInstance(
                    eventId,
                    surveyId,
                    surveyQuestion.id,
                    totalQuestions,
                    position + 1,
                    type
                )
            }
            return fragments[position]!!
        }

        override fun getCount(): Int {
            return totalQuestions
        }
    }

    companion object {

        /**
         * surveyId defaults to 0 when only the event is known.
         */
        fun newInstance(eventId: Long, surveyId: Long = 0L): SurveyFragment {
            val fragment = SurveyFragment()
            fragment.arguments = Bundle().apply {
                putLong("survey_id", surveyId)
                putLong("event_id", eventId)
            }
            return fragment
        }
    }

}
