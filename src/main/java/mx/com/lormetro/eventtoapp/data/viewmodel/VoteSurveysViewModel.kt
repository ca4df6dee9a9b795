/*
 * Runs vote-survey network calls through NetworkOperations in viewModelScope and reports their
 * outcome through LiveData. It also exposes local ObjectBox queries as Flows, one for a single
 * survey and one for its answers. Each network method sets the inherited _spinner to true before
 * the call and back to false in finally. On a ServerCommunicationError it passes the message to
 * _snackBar. The Flow methods need a Context whose applicationContext is an EventtoApplication,
 * because they cast it to reach its boxStore.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class VoteSurveysViewModel : BaseViewModel() {

    /**
     * Carries no data. It fires once per fetchVoteSurveys call whether the request succeeded or
     * failed, so observers only learn that the fetch has ended.
     */
    private val _fetchVoteSurveysResult = MutableLiveData<Unit>()
    private val _fetchVoteDetailsResult = MutableLiveData<Boolean>()
    private val _sendVoteAnswerResult = MutableLiveData<Boolean>()

    val fetchVoteSurveysResult: LiveData<Unit> get() = _fetchVoteSurveysResult
    val fetchVoteDetailsResult: LiveData<Boolean> get() = _fetchVoteDetailsResult
    val sendVoteAnswerResult: LiveData<Boolean> get() = _sendVoteAnswerResult

    fun fetchVoteSurveys(context: Context, eventId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchVoteSurveys(context, eventId)
                _fetchVoteSurveysResult.value = Unit
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
                _fetchVoteSurveysResult.value = Unit
            } finally {
                // This runs even when an exception other than ServerCommunicationError escapes, so
                // the spinner is cleared on every path.
                _spinner.value = false
            }
        }
    }

    fun fetchVoteDetails(context: Context, eventId: Long, voteId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.fetchVoteDetails(context, eventId, voteId)
                // This is set only on success, so after a ServerCommunicationError observers of
                // this LiveData get no new value.
                _fetchVoteDetailsResult.value = result
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun sendVoteAnswer(context: Context, eventId: Long, voteId: Long, answer: String) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.sendVoteAnswer(context, eventId, voteId, answer)
                // Refreshes the vote details after the answer is sent and discards their return
                // value. If this refresh throws, the send result is not published.
                NetworkOperations.fetchVoteDetails(context, eventId, voteId)
                _sendVoteAnswerResult.value = result
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Emits null whenever no stored survey matches both the event id and the vote id.
     */
    fun getObservableVoteSurvey(context: Context, eventId: Long, voteId: Long): Flow<VoteSurvey?> =
        (context.applicationContext as EventtoApplication).boxStore
            .boxFor(VoteSurvey::class.java)
            .query {
                equal(VoteSurvey_.eventId, eventId)
                equal(VoteSurvey_.id, voteId)
            }.subscribe().toFlow().map { it.firstOrNull() }

    /**
     * Null query results are dropped, but an empty list is still emitted when no answers match.
     */
    fun getObservableVoteResults(context: Context, eventId: Long, voteId: Long): Flow<List<VoteSurveyAnswer>> =
        (context.applicationContext as EventtoApplication).boxStore
            .boxFor(VoteSurveyAnswer::class.java)
            .query {
                equal(VoteSurveyAnswer_.eventId, eventId)
                equal(VoteSurveyAnswer_.voteSurveyId, voteId)
            }.subscribe().toFlow().filterNotNull()

}
