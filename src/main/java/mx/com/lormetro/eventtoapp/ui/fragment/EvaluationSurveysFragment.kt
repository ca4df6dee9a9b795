/*
 * Shows the evaluation surveys of one event in a pull-to-refresh list and sends a tapped survey
 * either to the survey flow or to its results. The view model's survey LiveData fills the adapter
 * and the empty view. onResume and pull-to-refresh both trigger a refetch. Tapping an answered
 * survey stores its id in selectedEvaluationId and asks the view model for that survey's data.
 * When the result LiveData fires, the fragment reads that survey's questions from ObjectBox on the
 * IO dispatcher and opens the results screen with the user's answers.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.viewmodel.EvaluationSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentSurveysBinding
import mx.com.lormetro.eventtoapp.ui.activity.EvaluationSurveyResultActivity
import mx.com.lormetro.eventtoapp.ui.activity.OnboardingEvaluationSurveyActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SurveysAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import mx.com.lormetro.eventtoapp.util.lazyFast

class EvaluationSurveysFragment: BaseLoadingFragment() {

    private val viewModel by viewModels<EvaluationSurveysViewModel>()
    private var binding:FragmentSurveysBinding by autoCleared()

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments, and
     * getLong yields 0 when "event_id" is absent.
     */
    private val eventId:Long by lazyFast {
        requireArguments().getLong("event_id")
    }

    private lateinit var adapter: SurveysAdapter
    /**
     * Shared by the click handler and the result observer. The observer queries with whichever id
     * was tapped last, so it must be set before fetchEvaluationSurveyData is called. It starts at
     * 0L.
     */
    private var selectedEvaluationId = 0L

    override fun requireModel(): EvaluationSurveysViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveysBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SurveysAdapter { survey ->
            selectedEvaluationId = survey.id
            // Answered surveys load their results; unanswered ones open the survey
            if(survey.answered == 1) {
                viewModel.fetchEvaluationSurveyData(requireContext(),eventId,selectedEvaluationId)
            }
            else{
                startActivity(OnboardingEvaluationSurveyActivity.starterIntent(requireContext(),eventId,selectedEvaluationId))
            }

        }
        binding.list.adapter = adapter
        binding.empty.setText(R.string.evaluation_surveys_empty)

        subscribeUI()

        binding.swipeRefreshLayout.setOnRefreshListener {
            val context = requireContext()
            if(context.isDeviceOnline()){
                viewModel.fetchEvaluationSurveys(context,eventId)
            }else {
                // When offline no fetch runs, so nothing would reach the observer that normally
                // clears the spinner; it is stopped here instead.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume, so the list is reloaded when returning from
        // OnboardingEvaluationSurveyActivity.
        viewModel.fetchEvaluationSurveys(requireContext(),eventId)
    }

    private fun subscribeUI(){
        viewModel.evaluationSurveysLiveData.observe(viewLifecycleOwner){
            val items = it.map { survey ->
                SessionSurvey(survey.id,survey.eventId,survey.name,
                    sessionName = survey.sessionName,answered = survey.answered)
            }
            adapter.submitList(items)

            binding.empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // Only a swipe starts the spinner, but results also arrive from onResume fetches,
            // hence the check before clearing it.
            if(binding.swipeRefreshLayout.isRefreshing){
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        viewModel.fetchEvaluationSurveyDataResult.observe(viewLifecycleOwner){
            // Runs in the view lifecycle scope, so the query and the navigation are cancelled if
            // the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val questions = withContext(Dispatchers.IO) {
                    val context = requireContext()
                    val app = context.applicationContext as EventtoApplication
                    app.boxStore.boxFor(EvaluationSurveyQuestion::class.java).query {
                        equal(EvaluationSurveyQuestion_.eventId, eventId)
                        equal(EvaluationSurveyQuestion_.surveyId, selectedEvaluationId)
                    }.find()
                }
                // Maps question id to userAnswerId. For example, questions 5 and 6 with answers 12
                // and 14 give {5=12, 6=14}. If no questions match, an empty map is still passed
                // on.
                val selectedAnswers = HashMap<Long, Long>()
                for (question in questions) {
                    selectedAnswers[question.id] = question.userAnswerId
                }
                startActivity(EvaluationSurveyResultActivity.starterIntent(requireContext(),eventId,selectedEvaluationId,selectedAnswers))
            }

        }
    }

    companion object{
        /**
         * Stores the event id under the same "event_id" key that eventId reads.
         */
        fun newInstance(eventId:Long): EvaluationSurveysFragment {
            val fragment = EvaluationSurveysFragment()
            fragment.arguments = Bundle().apply {
                putLong("event_id",eventId)
            }
            return fragment
        }
    }

}
