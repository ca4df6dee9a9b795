/*
 * Runs trivia network calls in the view model's coroutine scope, and exposes trivia, question,
 * participant and prize data as Flows read from the application's ObjectBox store. Each network
 * method sets the inherited spinner before its call and clears it in finally. Each one also posts
 * a ServerCommunicationError's message to the snackbar. The observable methods share one pattern:
 * they cast the application context to EventtoApplication, build a query filtered by the given
 * ids, and turn its subscription into a Flow that emits again whenever the query result changes.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Participant
import mx.com.lormetro.eventtoapp.data.model.Participant_
import mx.com.lormetro.eventtoapp.data.model.Prize
import mx.com.lormetro.eventtoapp.data.model.Prize_
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion_
import mx.com.lormetro.eventtoapp.data.model.Trivia_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.util.SingleLiveEvent

class TriviaViewModel : BaseViewModel() {
    /**
     * Holds the latest submit outcome as a plain Boolean, so an observer that attaches later still
     * receives the stored value.
     */
    private val _submitAnswersResult: MutableLiveData<Boolean> = MutableLiveData()
    private val _triviaDetailResult: MutableLiveData<SingleLiveEvent<Boolean>> = MutableLiveData()

    val submitAnswersResult: LiveData<Boolean>
        get() = _submitAnswersResult

    val triviaDetailResult: LiveData<SingleLiveEvent<Boolean>>
        get() = _triviaDetailResult

    /**
     * Nothing is published on success; only the spinner and, on ServerCommunicationError, the
     * snackbar change. Other exception types are not caught here, but finally still clears the
     * spinner.
     */
    fun fetchTrivia(context: Context, eventId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchTrivia(context, eventId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Emits the Boolean returned by NetworkOperations, or false when it throws
     * ServerCommunicationError, so a screen waiting on triviaDetailResult gets one value per call
     * in either case.
     */
    fun fetchTriviaDetails(context: Context, eventId: Long, triviaId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.fetchTriviaDetails(context, eventId, triviaId)
                _triviaDetailResult.value = SingleLiveEvent(result)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
                _triviaDetailResult.value = SingleLiveEvent(false)
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * answers is passed to NetworkOperations unchanged. submitAnswersResult receives the returned
     * Boolean, and false also stands for a ServerCommunicationError.
     */
    fun submitAnswers(
        context: Context,
        eventId: Long,
        triviaId: Long,
        answers: HashMap<Long, Long>
    ) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                val result = NetworkOperations.submitTriviaAnswers(context, eventId, triviaId, answers)
                _submitAnswersResult.value = result
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
                _submitAnswersResult.value = false
            } finally {
                _spinner.value = false
            }
        }
    }

    fun getObservableTrivia(
        context: Context,
        eventId: Long,
        triviaId: Long
    ): Flow<Trivia> {
        // Throws ClassCastException if the application object is not an EventtoApplication; the
        // same cast appears in every observable method.
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        // Both filters must match. mapNotNull drops empty results, so collectors see nothing until
        // a matching trivia exists, and if several match only the first is emitted.
        return boxStore.boxFor(Trivia::class.java).query {
            equal(Trivia_.eventId, eventId)
            equal(Trivia_.id, triviaId)
        }.subscribe().toFlow().mapNotNull { it.firstOrNull() }
    }

    fun getObservableTriviaList(
        context: Context,
        eventId: Long
    ): Flow<List<Trivia>> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        return boxStore.boxFor(Trivia::class.java).query {
            equal(Trivia_.eventId, eventId)
            // Results are sorted by startDate, and distinctUntilChanged skips an emission whose
            // list equals the previous one.
            order(Trivia_.startDate)
        }.subscribe().toFlow()
            .distinctUntilChanged()
    }

    fun getObservableTriviaQuestions(
        context: Context,
        eventId: Long,
        triviaId: Long
    ): Flow<List<TriviaQuestion>> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        // Unlike the trivia list, this query has no order() call and no distinctUntilChanged, so
        // every store change to matching questions reaches collectors.
        return boxStore.boxFor(TriviaQuestion::class.java).query {
            equal(TriviaQuestion_.eventId, eventId)
            equal(TriviaQuestion_.triviaId, triviaId)
        }.subscribe().toFlow()
    }

    fun getObservableParticipants(
        context: Context,
        triviaId: Long
    ): Flow<List<Participant>> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        return boxStore.boxFor(Participant::class.java).query {
            equal(Participant_.triviaId, triviaId)
        }.subscribe().toFlow()
            .distinctUntilChanged()
    }

    fun getObservablePrize(
        context: Context,
        triviaId: Long
    ): Flow<Prize> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        // As in getObservableTrivia, empty results are skipped and only the first matching prize
        // is emitted.
        return boxStore.boxFor(Prize::class.java).query {
            equal(Prize_.triviaId, triviaId)
        }.subscribe().toFlow().mapNotNull { it.firstOrNull() }
    }
}
