/*
 * Exposes one event's survey data to the UI through two kinds of calls: cached ObjectBox live
 * queries over the local store, and network calls launched in coroutines. Each getter builds its
 * query on its first call only and returns that same instance afterward, so ids passed on later
 * calls are ignored. The fetch and submit methods show _spinner before the network call and hide
 * it in finally, and they send ServerCommunicationError messages to _snackBar. Their Boolean
 * results reach observers through read-only LiveData backed by private MutableLiveData.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.objectbox.android.ObjectBoxLiveData

import java.util.HashMap

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey_
import mx.com.lormetro.eventtoapp.data.model.Survey
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.Survey_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class SurveyViewModel : BaseViewModel() {

    /**
     * Cached query for getSurveyQuestions; it stays null until that method is first called.
     */
    private var surveyQuestionsLiveData: ObjectBoxLiveData<SurveyQuestion>? = null
    val submitSurvey: LiveData<Boolean>
        get() = _submitSurvey
    private val _submitSurvey = MutableLiveData<Boolean>()
    val fetchSurveyData: LiveData<Boolean>
        get() = _fetchSurveyData
    private val _fetchSurveyData = MutableLiveData<Boolean>()

    /**
     * Obtains the survey questions for the selected event id.
     */
    fun getSurveyQuestions(
        context: Context,
        eventId: Long
    ): ObjectBoxLiveData<SurveyQuestion> {

        // The query is built only once per ViewModel, so a call with event 5 after a call with
        // event 3 still observes event 3's questions.
        if (surveyQuestionsLiveData == null) {
            // The cast requires the application class to be EventtoApplication, which holds the
            // shared boxStore; any other Application subclass throws ClassCastException.
            val surveyQuestionsObjectBoxBox =
                (context.applicationContext as EventtoApplication).boxStore.boxFor(SurveyQuestion::class.java)
            val query = surveyQuestionsObjectBoxBox.query().equal(SurveyQuestion_.eventId, eventId)
                .build()
            surveyQuestionsLiveData = ObjectBoxLiveData(query)
        }

        // This is never null here, because the branch above assigns it on the first call.
        return surveyQuestionsLiveData!!

    }

    private var surveyQuestionLiveData: ObjectBoxLiveData<SurveyQuestion>? = null

    /**
     * Obtains the details of selected survey question id
     */
    fun getSurveyQuestionById(
        context: Context,
        eventId: Long,
        questionId: Long
    ): ObjectBoxLiveData<SurveyQuestion> {

        if (surveyQuestionLiveData == null) {
            val surveyQuestionsObjectBoxBox =
                (context.applicationContext as EventtoApplication).boxStore.boxFor(SurveyQuestion::class.java)
            // Both conditions must match, so a question id from another event yields an empty
            // result rather than that question.
            val query =
                surveyQuestionsObjectBoxBox.query().equal(SurveyQuestion_.id, questionId)
                    .equal(SurveyQuestion_.eventId, eventId).build()
            surveyQuestionLiveData = ObjectBoxLiveData(query)
        }

        return surveyQuestionLiveData!!

    }

    private var surveyAnswerLiveData: ObjectBoxLiveData<SurveyAnswer>? = null


    /**
     * Obtains the surveyAnswer for the selected surveyQuestionId
     */
    fun getSurveyAnswers(
        context: Context,
        eventId: Long,
        questionId: Long
    ): ObjectBoxLiveData<SurveyAnswer> {

        if (surveyAnswerLiveData == null) {
            val surveyAnswerObjectBoxBox =
                (context.applicationContext as EventtoApplication).boxStore.boxFor(SurveyAnswer::class.java)
            // Matches only the answers of one question within one event.
            val query = surveyAnswerObjectBoxBox.query().equal(SurveyAnswer_.eventId, eventId)
                .equal(SurveyAnswer_.surveyQuestionId, questionId)
                .build()
            surveyAnswerLiveData = ObjectBoxLiveData(query)
        }

        return surveyAnswerLiveData!!

    }

    private var surveyLiveData: ObjectBoxLiveData<Survey>? = null


    /**
     * Obtains the details of the current survey.
     */
    fun getSurveyById(
        context: Context,
        eventId: Long,
        surveyId: Long
    ): ObjectBoxLiveData<Survey> {

        if (surveyLiveData == null) {
            val surveyAnswerObjectBoxBox =
                (context.applicationContext as EventtoApplication).boxStore.boxFor(Survey::class.java)
            val queryBuilder = surveyAnswerObjectBoxBox.query().equal(Survey_.eventId, eventId)

            // A surveyId of 0 skips the id filter, so surveyId 0 with eventId 7 observes every
            // survey of event 7.
            if (surveyId != 0L) {
                queryBuilder.equal(Survey_.id, surveyId)
            }
            surveyLiveData = ObjectBoxLiveData(queryBuilder.build())
        }

        return surveyLiveData!!

    }

    /**
     * Collects the list of answers assigned to questions for the current survey and
     * sends it through the network.
     */
    fun submitSurvey
                (
        context: Context,
        eventId: Long,
        surveyId: Long,
        surveyAnswerList: HashMap<String, Any>
    ) {

        // The coroutine must run on the main thread, because MutableLiveData.value may only be set
        // from that thread.
        uiScope.launch {

            try {

                // The finally block below hides the spinner again, whether the call succeeds or
                // throws.
                _spinner.value = true

                val response: Boolean = NetworkOperations.sendSurvey(
                    context,
                    eventId,
                    surveyId,
                    surveyAnswerList
                )


                // This is set only when the call returns. On ServerCommunicationError,
                // submitSurvey keeps its previous value and the message goes to the snackbar
                // instead.
                _submitSurvey.value = response

            } catch (e: ServerCommunicationError) {
                // Other exception types are not caught here, so they leave the coroutine after
                // finally has run.
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }

        }

    }

    val fetchSurveysUiState: LiveData<Boolean>
        get() = _fetchSurveysUiState
    private val _fetchSurveysUiState = MutableLiveData<Boolean>()

    /**
     *  Fetches the event's surveys from the network and
     *  posts the result to fetchSurveysUiState.
     */

    fun fetchSurveys
                (
        context: Context,
        eventId: Long
    ) {


        // Unlike the other network methods, this one runs in viewModelScope, which is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            try {

                _spinner.value = true

                val response =
                    NetworkOperations.fetchSurveys(
                        context,
                        eventId
                    )

                // Observers of fetchSurveysUiState receive only the Boolean returned by
                // NetworkOperations.fetchSurveys.
                _fetchSurveysUiState.value = response

            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message

            } finally {
                _spinner.value = false
            }
        }
    }


    private var surveysLiveData: ObjectBoxLiveData<SessionSurvey>? = null

    /**
     * Obtains the list of event's sessions that were assigned surveys
     */
    fun getSurveysLiveData(
        context: Context,
        eventId: Long,
        sessionId: Long = -1
    ): ObjectBoxLiveData<SessionSurvey> {

        // The query is built once, and later sessionId or eventId arguments do not change it.
        if (surveysLiveData == null) {

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val objectBoxBox = boxStore.boxFor(SessionSurvey::class.java)
            val queryBuilder = objectBoxBox.query().equal(SessionSurvey_.eventId, eventId)

            // The default of -1 means no session filter. For example, sessionId 12 narrows the
            // results to session 12, while -1 keeps every session survey of the event.
            if (sessionId != -1L) {
                queryBuilder.equal(SessionSurvey_.sessionId, sessionId)
            }

            val query = queryBuilder.build()

            surveysLiveData = ObjectBoxLiveData(query)

        }


        return surveysLiveData!!

    }

    /**
     * Fetches the survey information from the network
     */

    fun fetchSurvey(context: Context, eventId: Long, surveyId: Long) {

        uiScope.launch {

            try {

                _spinner.value = true
                val result = NetworkOperations.fetchSurvey(context, eventId, surveyId)
                // fetchSurveyData carries only the Boolean returned by fetchSurvey; on error it
                // keeps its last value and the snackbar shows the message.
                _fetchSurveyData.value = result
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }

        }


    }


}
