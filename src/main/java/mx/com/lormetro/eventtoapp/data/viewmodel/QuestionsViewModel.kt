/*
 * Serves one session's questions to the screen and runs its network actions. The question list
 * comes from a local ObjectBox query, newest first. Fetch, submit and like calls each run in
 * viewModelScope: they show the inherited spinner while working, pass any ServerCommunicationError
 * message to the snackbar, and after a successful fetch or submit raise a scroll-to-top flag that
 * the UI must clear with resetScrollToTop.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.data.model.Question_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class QuestionsViewModel : BaseViewModel() {

    /**
     * Stays null until the first getQuestionsLiveData call, then keeps that query's live data.
     */
    private var questionsLiveData: ObjectBoxLiveData<Question>? = null

    /**
     * StateFlow drops a value equal to the current one, so a second scroll request is lost unless
     * the flag was reset to false in between.
     */
    private val _scrollToTop = MutableStateFlow(false)
    val scrollToTop: LiveData<Boolean> = _scrollToTop.asLiveData()

    fun getQuestionsLiveData(context: Context, eventId: Long, sessionId: Long): ObjectBoxLiveData<Question> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        val questionBox = boxStore.boxFor<Question>()
        // The query is built once; later calls return the same live data
        if (questionsLiveData == null) {
            // The eventId and sessionId of the first call fix the query for this view model's
            // life; later ids are ignored.
            questionsLiveData = ObjectBoxLiveData(questionBox.query {
                equal(Question_.eventId, eventId)
                equal(Question_.sessionId, sessionId)
                orderDesc(Question_.timestamp)
            })
        }
        return questionsLiveData!!
    }

    fun fetchQuestions(context: Context, eventId: Long, sessionId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val fetchQuestionsResult = NetworkOperations.fetchQuestions(context, eventId, sessionId)
                // Only a true result scrolls; false leaves the list position alone and shows no
                // message.
                if (fetchQuestionsResult) {
                    scrollToTop()
                }
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                // Runs even when another exception type escapes the catch, so the spinner never
                // stays on.
                _spinner.value = false
            }
        }
    }

    fun submitQuestion(context: Context, eventId: Long, sessionId: Long, questionTxt: String) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val submitQuestionResult = NetworkOperations.submitQuestion(context, eventId, sessionId, questionTxt)
                if (submitQuestionResult) {
                    scrollToTop()
                }
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun toggleQuestionLike(context: Context, eventId: Long, sessionId: Long, questionId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                // The result is ignored, so liking never scrolls the list.
                NetworkOperations.toggleQuestionLike(context, eventId, sessionId, questionId)
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                _spinner.value = false
            }
        }
    }

    private fun scrollToTop() {
        _scrollToTop.value = true
    }

    /**
     * Call after the UI has scrolled so the next success can raise the flag again.
     */
    fun resetScrollToTop() {
        _scrollToTop.value = false
    }
}
