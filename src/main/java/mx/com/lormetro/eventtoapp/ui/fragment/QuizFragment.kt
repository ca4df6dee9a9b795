/*
 * Shows a single quiz question: newInstance packs the question label, its number and the total
 * into the fragment arguments. onViewCreated reads them back to set the question text and a line
 * formatted with the evaluation_question_number string.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.databinding.FragmentQuizBinding
import mx.com.lormetro.eventtoapp.util.autoCleared

class QuizFragment : Fragment() {

    private var binding: FragmentQuizBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuizBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments were set, so the fragment must be built through
        // newInstance; a missing int key would read as 0.
        val arg = requireArguments()
        val questionNumber = arg.getInt(QUESTION_NUMBER)
        val total = arg.getInt(QUESTION_TOTAL)

        binding.questionText.text = arg.getString(QUESTION_LABEL)
        binding.questionNumber.text = getString(R.string.evaluation_question_number, questionNumber, total)
    }

    companion object {
        private const val QUESTION_LABEL = "question_label"
        private const val QUESTION_NUMBER = "question_number"
        private const val QUESTION_TOTAL = "question_total"

        /**
         * The keys are private, so this factory is the only way to fill them, and the arguments
         * survive the framework recreating the fragment.
         */
        fun newInstance(questionLabel: String, questionNumber: Int, total: Int) = QuizFragment().apply {
            arguments = bundleOf(
                    QUESTION_LABEL to questionLabel,
                    QUESTION_NUMBER to questionNumber,
                    QUESTION_TOTAL to total
            )
        }
    }

}
