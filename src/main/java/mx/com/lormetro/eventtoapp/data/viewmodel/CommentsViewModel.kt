/*
 * Drives a session's comment screen. fetchSessionComments and sendSessionComments call
 * NetworkOperations in coroutines, show the inherited spinner during each call, and turn server
 * errors into a snack bar message. Each network call publishes only a Boolean result, while
 * getComments reads the comment list from the ObjectBox store as a query LiveData.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Comment
import mx.com.lormetro.eventtoapp.data.model.Comment_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class CommentsViewModel: BaseViewModel() {

    /**
     * Built on the first getComments call and reused afterwards, so later calls get the same
     * LiveData even when they pass other eventId or sessionId values.
     */
    private var commentsLiveData: ObjectBoxLiveData<Comment>? = null

    private val _retrieveComments = MutableLiveData<Boolean>()
    val retrieveComments: LiveData<Boolean>
        get() = _retrieveComments

    private val _sendComment = MutableLiveData<Boolean>()
    val sendComment: LiveData<Boolean>
        get() = _sendComment

    /**
     * The spinner is set before the call and cleared in finally, so it goes false even when the
     * call throws; only ServerCommunicationError is shown in the snack bar, and other exceptions
     * are not caught here.
     */
    fun fetchSessionComments(context: Context, eventId: Long, sessionId: Long) {
        uiScope.launch {
            try {
                _spinner.value = true
                _retrieveComments.value = NetworkOperations.fetchSessionComments(context, eventId, sessionId)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun sendSessionComments(context: Context, eventId: Long, sessionId: Long, comment: String) {
        uiScope.launch {
            try {
                _spinner.value = true
                _sendComment.value = NetworkOperations.sendSessionComments(context, eventId, sessionId, comment)
            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }

    /**
     * Matches eventId, sessionId and status 1, sorted by sentDate; the returned LiveData emits new
     * results when the queried data changes while it is observed.
     */
    fun getComments(context: Context, eventId: Long, sessionId: Long): ObjectBoxLiveData<Comment> {
        if (commentsLiveData == null) {
            val boxComment = (context.applicationContext as EventtoApplication).boxStore.boxFor(Comment::class.java)
            val queryBuilder = boxComment.query()
                .equal(Comment_.eventId, eventId)
                .equal(Comment_.sessionId, sessionId)
                .equal(Comment_.status, 1L)
                .order(Comment_.sentDate)
                .build()

            commentsLiveData = ObjectBoxLiveData<Comment>(queryBuilder)
        }
        return commentsLiveData as ObjectBoxLiveData<Comment>
    }
}
