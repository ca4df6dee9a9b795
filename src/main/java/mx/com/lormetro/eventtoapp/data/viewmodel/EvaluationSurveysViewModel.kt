/*
 * Exposes evaluation surveys, their questions and the outcome of network calls to the UI as
 * LiveData for one event and survey. Survey and question lists come from live ObjectBox queries
 * bridged through MediatorLiveData, so each list keeps updating as the local store changes.
 * Fetching surveys, fetching survey data and submitting answers each run a network call in
 * viewModelScope. These calls share the inherited spinner and snackbar state. The answer map is
 * held here, shared with callers by reference, and cleared when questions are loaded.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import io.objectbox.android.ObjectBoxLiveData
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurvey
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurvey_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class EvaluationSurveysViewModel: BaseViewModel() {

    /**
     * Set only when the survey-data fetch returns, so it stays unset after a
     * ServerCommunicationError.
     */
    private val _fetchEvaluationSurveyDataResult = MutableLiveData<Boolean>()
    val fetchEvaluationSurveyDataResult: LiveData<Boolean>
        get() = _fetchEvaluationSurveyDataResult

    /**
     * Stays as one stable object for observers, while the query feeding it is swapped on each
     * fetch.
     */
    private val _evaluationSurveysLiveData = MediatorLiveData<List<EvaluationSurvey>>()
    /**
     * Holds the current query source so the next fetch can detach it before attaching a new one.
     */
    private var evaluationSurveysSource: LiveData<List<EvaluationSurvey>>? = null
    val evaluationSurveysLiveData: LiveData<List<EvaluationSurvey>>
        get() = _evaluationSurveysLiveData

    private val _evaluationSurveyQuestions = MediatorLiveData<List<EvaluationSurveyQuestion>>()
    private var evaluationSurveyQuestionsSource: LiveData<List<EvaluationSurveyQuestion>>? = null
    val evaluationSurveyQuestions: LiveData<List<EvaluationSurveyQuestion>>
        get() = _evaluationSurveyQuestions

    private val _submitAnswersResult = MutableLiveData<Boolean>()
    val submitAnswersResult: LiveData<Boolean>
        get() = _submitAnswersResult

    /**
     * getUserAnswers returns this same instance, so entries a caller adds live here until
     * getEvaluationSurveyQuestions clears them.
     */
    private var userAnswers = HashMap<Long, Long>()
    fun getUserAnswers(): HashMap<Long, Long> {
        return userAnswers
    }

    fun fetchEvaluationSurveys(context: Context, eventId: Long) {
        val query = (context.applicationContext as EventtoApplication).boxStore
            .boxFor(EvaluationSurvey::class.java)
            .query()
            .equal(EvaluationSurvey_.eventId, eventId)
            .build()
        // Detaching the old query first means repeated fetches do not pile up sources, so values
        // from an earlier event cannot overwrite the current list.
        evaluationSurveysSource?.let { _evaluationSurveysLiveData.removeSource(it) }
        val surveysSource = ObjectBoxLiveData(query)
            .distinctUntilChanged()
        evaluationSurveysSource = surveysSource
        _evaluationSurveysLiveData.addSource(
            surveysSource
        ) { evaluationSurveys ->
            _evaluationSurveysLiveData.value = evaluationSurveys
        }

        // Starts after the local query is wired, so stored surveys can show while the network call
        // runs; the finally block always turns off the spinner, even on failure.
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchEvaluationSurveys(context, eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchEvaluationSurveyData(context: Context, eventId: Long, surveyId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result =
                    NetworkOperations.fetchEvaluationSurveyData(context, eventId, surveyId)
                _fetchEvaluationSurveyDataResult.value = result
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun getEvaluationSurveyQuestions(context: Context, eventId: Long, surveyId: Long) {
        // Answers from a previously opened survey are discarded before the new survey's questions
        // are bound.
        userAnswers.clear()
        val query = (context.applicationContext as EventtoApplication).boxStore
            .boxFor(EvaluationSurveyQuestion::class.java)
            .query()
            .equal(EvaluationSurveyQuestion_.eventId, eventId)
            .equal(EvaluationSurveyQuestion_.surveyId, surveyId)
            .build()
        evaluationSurveyQuestionsSource?.let { _evaluationSurveyQuestions.removeSource(it) }
        val questionsSource = ObjectBoxLiveData(query)
            .distinctUntilChanged()
        evaluationSurveyQuestionsSource = questionsSource
        _evaluationSurveyQuestions.addSource(
            questionsSource
        ) { questions ->
            _evaluationSurveyQuestions.value = questions
        }
    }

    /**
     * Sends the map passed in as answers, not the userAnswers field, so callers choose what is
     * submitted.
     */
    fun submitAnswers(context: Context, eventId: Long, surveyId: Long, answers: HashMap<Long, Long>) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.submitEvaluationSurveyAnswers(
                    context,
                    eventId,
                    surveyId,
                    answers
                )
                _submitAnswersResult.value = result
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
