/*
 * Shows one survey question as a page and passes the user's answer to the hosting activity through
 * OnAnswerSurveyListener. newInstance packs the ids, the question's position and a type code into
 * the arguments. onCreateView picks a layout from the type code. onViewCreated loads the question
 * and its options from SurveyViewModel, builds radio buttons or check boxes for choice types, and
 * wires up the rating buttons. The Next button checks the input for the current type, reports it
 * with onAnswerSurvey, and then goNext either moves on or submits on the last question.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SurveyViewModel
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.CheckableButton
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.snackbar

class SurveyQuestionFragment : BaseLoadingFragment() {
    // ViewModels
    private val model: SurveyViewModel by viewModels()

    // Listeners
    private lateinit var onAnswerSurvey: OnAnswerSurveyListener

    // Arguments
    val eventId by lazy { arguments?.getLong("event_id") ?: 0 }
    /**
     * Each argument is read once, on first use. With no arguments bundle every value falls back to
     * 0, and type 0 matches no TYPE_ constant, so the plain page layout is inflated and no options
     * are loaded.
     */
    private val questionType by lazy { arguments?.getInt(QUESTION_TYPE) ?: 0 }
    private val questionId by lazy { arguments?.getLong(QUESTION_ID) ?: 0 }
    private val surveyId by lazy { arguments?.getLong(SURVEY_ID) ?: 0 }
    private val questionTotal by lazy { arguments?.getInt(QUESTION_TOTAL) ?: 0 }
    private val questionNumber by lazy { arguments?.getInt(QUESTION_NUMBER) ?: 0 }

    // Collected answers
    private val answersArray = mutableListOf<String>()

    // Primitive
    private var questionRequired: Boolean = false
    /**
     * Holds the last rating picked, parsed from the tapped button's text; 0 means none yet. It
     * lives on the fragment, not the view, as does answersArray, so both survive a rebuilt view
     * and onViewCreated can re-check the matching button.
     */
    private var ratingBarValue: Int = 0

    override fun requireModel(): BaseViewModel = model

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing here at attach time means every later listener call can assume the host
        // implements the callbacks.
        if (context !is OnAnswerSurveyListener) {
            throw RuntimeException("$context must implement OnAnswerSurveyListener")
        }

        onAnswerSurvey = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = when (questionType) {
        TYPE_EDIT -> inflater.inflate(R.layout.survey_edit, container, false)
        TYPE_RATING -> inflater.inflate(R.layout.survey_rate, container, false)
        // Radio and check types share one layout that holds both a radio group and a check-box
        // wrapper; onViewCreated hides whichever does not apply.
        TYPE_RADIO, TYPE_RADIO_OTHER, TYPE_CHECK, TYPE_CHECK_OTHER ->
            inflater.inflate(R.layout.survey_radio, container, false)
        else -> inflater.inflate(R.layout.fragment_page_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // These lookups return null when the inflated layout lacks the view, which is why the back
        // and next buttons are null-checked. The group views are only used for the types whose
        // layout contains them.
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group_questions)
        val checkGroup = view.findViewById<LinearLayout>(R.id.wrapper_checks)
        val etOther = view.findViewById<EditText>(R.id.et_other)

        val btnNext = view.findViewById<AppCompatButton>(R.id.btn_next)
        val btnBack = view.findViewById<AppCompatImageButton>(R.id.btn_back)

        // The first question gets no back handler, so its back button does nothing.
        if (questionNumber != 1 && btnBack != null) {
            btnBack.setOnClickListener { onAnswerSurvey.proceedBack() }
        }

        // Set visibilities
        if (questionType != TYPE_RADIO && questionType != TYPE_RADIO_OTHER && radioGroup != null)
            radioGroup.visibility = View.GONE
        if (questionType != TYPE_CHECK && questionType != TYPE_CHECK_OTHER && checkGroup != null)
            checkGroup.visibility = View.GONE

        // Spawn question
        model.getSurveyQuestionById(context, eventId, questionId).observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            val question = it.first()

            // Set values
            questionRequired = question.required

            view.findViewById<AppCompatTextView>(R.id.tv_question_number)?.text =
                    getString(R.string.format_question_number, questionNumber, questionTotal)
            view.findViewById<AppCompatTextView>(R.id.tv_question)?.text = question.label

            // Setup
            if (questionType == TYPE_EDIT) {
                val answerLayout = view.findViewById<TextInputLayout>(R.id.answer_layout)
                val etAnswer = view.findViewById<EditText>(R.id.et_answer)

                // The length limit is appended to the field's existing filters rather than
                // replacing them. The counter and the filter share maxLength, so the counter can
                // reach its limit but never pass it.
                answerLayout.counterMaxLength = question.maxLength
                etAnswer.filters = etAnswer.filters +
                        arrayOf(InputFilter.LengthFilter(question.maxLength))

                // Restores text typed earlier, which is kept in the first answer's saveState.
                if (question.surveyAnswers.isNotEmpty())
                    etAnswer.setText(question.surveyAnswers[0].saveState)
            }

            // Button next
            btnNext?.setOnClickListener {
                when (questionType) {
                    TYPE_EDIT -> {
                        val etAnswer = view.findViewById<EditText>(R.id.et_answer)

                        val value = etAnswer.getSafeText()
                        when {
                            // Non-blank text goes to the listener as a String and is written back
                            // to saveState, so returning to this page refills the field. Blank
                            // input is never reported: a required question shows a snackbar and
                            // stays put, while an optional one advances without calling
                            // onAnswerSurvey.
                            value.isNotBlankOrEmpty() -> {
                                answersArray.clear()
                                answersArray.add(value)

                                onAnswerSurvey.onAnswerSurvey(
                                        questionNumber,
                                        question.name,
                                        value
                                )

                                // Persist
                                if (question.surveyAnswers.isNotEmpty())
                                    question.surveyAnswers[0].saveState = value

                                goNext()
                            }
                            questionRequired -> snackbar(R.string.required_question)
                            else -> goNext()
                        }
                    }
                    TYPE_RATING -> when {
                        // answersArray is filled only by a rating button tap, so it is non-empty
                        // exactly when a rating was chosen. The listener then gets ratingBarValue
                        // as an Int, for example 4 after tapping the button labelled 4.
                        answersArray.isNotEmpty() -> {
                            onAnswerSurvey.onAnswerSurvey(
                                    questionNumber,
                                    question.name,
                                    ratingBarValue
                            )

                            goNext()
                        }
                        questionRequired -> snackbar(R.string.required_question)
                        else -> goNext()
                    }
                    TYPE_RADIO, TYPE_RADIO_OTHER -> {
                        val id = radioGroup.checkedRadioButtonId
                        // A value of -1 is RadioGroup's marker for no selection.
                        if (id == -1) {
                            when {
                                questionRequired -> snackbar(R.string.required_question)
                                else -> goNext()
                            }
                        } else {
                            // Buttons built by addAnswer carry their SurveyAnswer and an isLast
                            // flag as tags. A button without the answer tag ends the click with no
                            // feedback.
                            val radio = view.findViewById<RadioButton>(id)
                            val answer = radio.getTag(R.id.survey_answer) as SurveyAnswer?
                                    ?: return@setOnClickListener

                            val isLast =
                                    radio.getTag(R.id.survey_last_answer) as Boolean

                            answersArray.clear()

                            // The last button is the added Other option. Its answer is the free
                            // text in etOther rather than its label, and blank text there counts
                            // as no answer.
                            if (isLast) {
                                val value = etOther.getSafeText()

                                when {
                                    value.isNotBlankOrEmpty() -> {
                                        answersArray.add(value)

                                        onAnswerSurvey.onAnswerSurvey(
                                                questionNumber,
                                                question.name,
                                                answersArray
                                        )

                                        goNext()
                                    }
                                    questionRequired -> snackbar(R.string.required_question)
                                    else -> goNext()
                                }
                            } else {
                                // The listener receives the fragment's own answersArray instance,
                                // here holding one value. The next click clears and refills that
                                // same list.
                                answersArray.add(answer.value)

                                onAnswerSurvey.onAnswerSurvey(
                                        questionNumber,
                                        question.name,
                                        answersArray
                                )

                                goNext()
                            }
                        }
                    }
                    TYPE_CHECK, TYPE_CHECK_OTHER -> {
                        // Every child of the wrapper is cast to CheckBox, so only addAnswer may
                        // add views to it.
                        val checkCount = checkGroup.childCount
                        answersArray.clear()

                        for (i in 0 until checkCount) {
                            val check = checkGroup.getChildAt(i) as CheckBox
                            if (check.isChecked) {
                                val answer =
                                        check.getTag(R.id.survey_answer) as SurveyAnswer?
                                val isLast =
                                        check.getTag(R.id.survey_last_answer) as Boolean

                                when {
                                    // A checked Other box with blank text aborts the whole click
                                    // with a different message, even for an optional question, and
                                    // nothing is reported.
                                    answer == null -> continue
                                    isLast -> {
                                        val value = etOther.getSafeText()
                                        when {
                                            value.isNotBlankOrEmpty() -> answersArray.add(value)
                                            else -> {
                                                snackbar(R.string.empty_field_required)
                                                return@setOnClickListener
                                            }
                                        }
                                    }
                                    else -> answersArray.add(answer.value)
                                }
                            }
                        }

                        when {
                            // Example: ticking two regular boxes and Other with text reports a
                            // list of three strings in child order, with the Other text last.
                            answersArray.isNotEmpty() -> {
                                onAnswerSurvey.onAnswerSurvey(
                                        questionNumber,
                                        question.name,
                                        answersArray
                                )

                                goNext()
                            }
                            questionRequired -> snackbar(R.string.required_question)
                            else -> goNext()
                        }
                    }
                }
            }
        }

        // Get answers
        if (questionType != TYPE_EDIT && questionType != TYPE_RATING && questionType != 0) {
            // Choice options come from a separate query. Each non-null emission appends one view
            // per answer, plus a trailing Other option for the two _OTHER types.
            model.getSurveyAnswers(context, eventId, questionId).observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    list.forEach { answer ->
                        addAnswer(answer, radioGroup, checkGroup, etOther)
                    }

                    if (questionType == TYPE_RADIO_OTHER || questionType == TYPE_CHECK_OTHER) {
                        // Other is a blank SurveyAnswer with only a localized label. Passing
                        // isLast = true makes addAnswer and the Next handler treat it as the
                        // free-text option.
                        val answer = SurveyAnswer().apply {
                            label = getString(R.string.other)
                        }

                        addAnswer(answer, radioGroup, checkGroup, etOther, true)
                    }
                }
            }
        } else if (questionType == TYPE_RATING) {
            val btnRateOne = view.findViewById<CheckableButton>(R.id.btn_rate_one)
            val btnRateTwo = view.findViewById<CheckableButton>(R.id.btn_rate_two)
            val btnRateThree = view.findViewById<CheckableButton>(R.id.btn_rate_three)
            val btnRateFour = view.findViewById<CheckableButton>(R.id.btn_rate_four)
            val btnRateFive = view.findViewById<CheckableButton>(R.id.btn_rate_five)

            // One shared listener makes the five buttons act as a single choice: only the tapped
            // button stays checked. Its text must parse as an Int, so text "3" gives
            // ratingBarValue 3, and a null text falls back to "1".
            val onClickListener = View.OnClickListener {
                btnRateOne.isChecked = it.id == R.id.btn_rate_one
                btnRateTwo.isChecked = it.id == R.id.btn_rate_two
                btnRateThree.isChecked = it.id == R.id.btn_rate_three
                btnRateFour.isChecked = it.id == R.id.btn_rate_four
                btnRateFive.isChecked = it.id == R.id.btn_rate_five

                val value = (it as CheckableButton?)?.text?.toString() ?: "1"

                answersArray.clear()
                answersArray.add(value)

                ratingBarValue = value.toInt()
            }

            btnRateOne.setOnClickListener(onClickListener)
            btnRateTwo.setOnClickListener(onClickListener)
            btnRateThree.setOnClickListener(onClickListener)
            btnRateFour.setOnClickListener(onClickListener)
            btnRateFive.setOnClickListener(onClickListener)

            // Re-checks the previous choice when the view is rebuilt on the same fragment
            // instance; a value of 0 leaves every button unchecked.
            when (ratingBarValue) {
                1 -> btnRateOne.isChecked = true
                2 -> btnRateTwo.isChecked = true
                3 -> btnRateThree.isChecked = true
                4 -> btnRateFour.isChecked = true
                5 -> btnRateFive.isChecked = true
            }
        }
    }

    /**
     * Builds one option view for a choice question and appends it to the group for the current
     * type; other types add nothing. The tags set here are what the Next handler reads back to
     * find the answer and spot the Other option.
     */
    private fun addAnswer(
            answer: SurveyAnswer,
            radioGroup: RadioGroup,
            checkGroup: LinearLayout,
            etOther: EditText,
            isLast: Boolean = false
    ) {
        val context = requireContext()

        when (questionType) {
            TYPE_RADIO, TYPE_RADIO_OTHER -> radioGroup.addView(
                    RadioButton(context).apply {
                        // A generated id lets RadioGroup report which button is checked and lets
                        // findViewById find that button again in the Next handler.
                        id = View.generateViewId()
                        text = answer.label
                        layoutParams = LinearLayout
                                .LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f)

                        // The checked state is restored only when saveState holds the string
                        // "true". isChecked is set before the listener is attached, so restoring
                        // does not trigger the listener.
                        isChecked = answer.saveState == "true"
                        setTag(R.id.survey_answer, answer)
                        setTag(R.id.survey_last_answer, isLast)

                        setOnCheckedChangeListener { _, checked ->
                            if (checked) {
                                // The listener writes "true" or "false" into the SurveyAnswer
                                // object itself. It also shows the Other text field when the Other
                                // option becomes checked and hides it when any other option does.
                                etOther.visibility = if (isLast) View.VISIBLE else View.GONE
                                answer.saveState = "true"
                            } else
                                answer.saveState = "false"
                        }
                    }
            )
            TYPE_CHECK, TYPE_CHECK_OTHER -> checkGroup.addView(
                    CheckBox(context).apply {
                        id = View.generateViewId()
                        text = answer.label
                        layoutParams = LinearLayout
                                .LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f)

                        // Tagging and saveState handling match the radio case, but the boxes are
                        // independent, so several answers can hold "true" at once.
                        isChecked = answer.saveState == "true"
                        setTag(R.id.survey_answer, answer)
                        setTag(R.id.survey_last_answer, isLast)

                        setOnCheckedChangeListener { _, checked ->
                            if (checked) {
                                etOther.visibility = if (isLast) View.VISIBLE else View.GONE
                                answer.saveState = "true"
                            } else
                                answer.saveState = "false"
                        }
                    }
            )
        }
    }

    /**
     * Example: question 5 of 5 submits the survey through submitAnswers, while question 2 of 5
     * asks the host to show the next page.
     */
    private fun goNext() = when {
        questionTotal == questionNumber -> onAnswerSurvey.submitAnswers(surveyId)
        else -> onAnswerSurvey.proceedNext()
    }

    /**
     * Implemented by the host context. The answer passed to onAnswerSurvey is a String for text
     * questions, an Int for ratings and a MutableList<String> for choice questions.
     */
    interface OnAnswerSurveyListener {
        fun proceedBack()
        fun proceedNext()
        fun submitAnswers(surveyId: Long)

        fun onAnswerSurvey(questionNumber: Int, questionName: String, answer: Any)
    }

    companion object {
        private const val QUESTION_TOTAL = "question_total"
        private const val QUESTION_NUMBER = "question_number"
        private const val QUESTION_TYPE = "question_type"
        private const val QUESTION_ID = "question_id"
        private const val SURVEY_ID = "survey_id"

        /**
         * Type codes are stored under QUESTION_TYPE. A code outside 1 to 6 gets the default page
         * layout and no input handling.
         */
        const val TYPE_EDIT = 1
        const val TYPE_RATING = 2
        const val TYPE_RADIO = 3
        const val TYPE_RADIO_OTHER = 4
        const val TYPE_CHECK = 5
        const val TYPE_CHECK_OTHER = 6

        /**
         * Creates a fragment for the given survey question
         */
        fun newInstance(
                eventId: Long,
                surveyId: Long,
                questionId: Long,
                questionTotal: Int,
                questionNumber: Int,
                questionType: Int
        ) = SurveyQuestionFragment().apply {
            arguments = Bundle().apply {
                // Stored under a literal key that must match the one eventId reads.
                putLong("event_id", eventId)
                putLong(SURVEY_ID, surveyId)
                putLong(QUESTION_ID, questionId)
                putInt(QUESTION_TOTAL, questionTotal)
                putInt(QUESTION_NUMBER, questionNumber)
                putInt(QUESTION_TYPE, questionType)
            }
        }
    }
}
