/*
 * Shows one question of an evaluation survey and records the user's choice for it. The header text
 * comes from the fragment arguments, which newInstance writes under the same keys onViewCreated
 * reads. The answer options are loaded from the ObjectBox store off the main thread. A tapped
 * option is written into the activity-scoped view model under this question's id, so choices from
 * sibling question fragments collect in the same place.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rubensousa.decorator.LinearMarginDecoration
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.viewmodel.EvaluationSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentEvaluationSurveyQuestionBinding
import mx.com.lormetro.eventtoapp.ui.adapter.EvaluationAnswersAdapter
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.toDp

class EvaluationSurveyQuestionFragment : Fragment(R.layout.fragment_evaluation_survey_question) {
    private var binding by autoCleared<FragmentEvaluationSurveyQuestionBinding>()

    /**
     * activityViewModels returns the instance owned by the host activity, so every question
     * fragment in that activity writes to one shared set of answers.
     */
    private val viewModel: EvaluationSurveysViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEvaluationSurveyQuestionBinding.bind(view)

        // This literal has to match the key written in newInstance, and requireArguments throws if
        // the fragment was built without arguments.
        val surveyId = requireArguments().getLong("survey_id")
        val questionId = requireArguments().getLong(QUESTION_ID)
        val questionNumber = requireArguments().getInt(QUESTION_NUMBER)
        val questionTotal = requireArguments().getInt(QUESTION_TOTAL)
        val questionLabel = requireArguments().getString(QUESTION_LABEL)

        // For question 3 of 10, the string resource is formatted with 3 and 10.
        binding.questionNumber.text =
            getString(R.string.evaluation_question_number, questionNumber, questionTotal)
        binding.questionText.text = questionLabel

        // Assigning by questionId means a later tap replaces the earlier answer for this question
        // instead of adding a second one.
        val answersAdapter = EvaluationAnswersAdapter { answerId ->
            viewModel.getUserAnswers()[questionId] = answerId
        }
        binding.answers.run {
            adapter = answersAdapter
            // Margins go only between options, not before the first or after the last one.
            addItemDecoration(
                LinearMarginDecoration.create(
                    resources.toDp(16),
                    addBeforeFirstPosition = false,
                    addAfterLastPosition = false,
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Since the view lifecycle stays at least CREATED until the view is destroyed, the
            // query effectively runs once per view.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val answers = withContext(Dispatchers.IO) {
                    (requireContext().applicationContext as EventtoApplication).boxStore
                        .boxFor<EvaluationSurveyAnswer>()
                        .query {
                            // Both conditions must hold, so for survey 5 and question 12 only that
                            // question's options are returned.
                            equal(EvaluationSurveyAnswer_.surveyId, surveyId)
                            equal(EvaluationSurveyAnswer_.surveyQuestionId, questionId)
                        }
                        .find()
                }
                // This runs back on the main thread once withContext returns.
                answersAdapter.submitList(answers)
            }
        }
    }

    companion object {
        private const val QUESTION_NUMBER = "question_number"
        private const val QUESTION_TOTAL = "question_total"
        private const val QUESTION_ID = "question_id"
        private const val QUESTION_LABEL = "question_label"

        fun newInstance(
            eventId: Long,
            surveyId: Long,
            questionId: Long,
            questionLabel: String,
            questionNumber: Int,
            total: Int,
        ) = EvaluationSurveyQuestionFragment().apply {
            arguments = bundleOf(
                "event_id" to eventId,
                "survey_id" to surveyId,
                QUESTION_ID to questionId,
                QUESTION_LABEL to questionLabel,
                QUESTION_NUMBER to questionNumber,
                QUESTION_TOTAL to total,
            )
        }
    }
}
