package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.IOException
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Comment
import mx.com.lormetro.eventtoapp.data.model.CommentList
import mx.com.lormetro.eventtoapp.data.model.Comment_
import mx.com.lormetro.eventtoapp.data.model.EventLink
import mx.com.lormetro.eventtoapp.data.model.EventLinkList
import mx.com.lormetro.eventtoapp.data.model.EventLink_
import mx.com.lormetro.eventtoapp.data.model.Note
import mx.com.lormetro.eventtoapp.data.model.Note_
import mx.com.lormetro.eventtoapp.data.model.NotesList
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Speaker
import okhttp3.FormBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Every public call returns its NetworkCall at once and reports later from a worker thread of this
 * pool, never from the caller's thread.
 */
object NetworkLibrary : Configs {

    /**
     * A cached pool starts a new thread whenever none is idle, so many calls at once are not
     * queued behind each other.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Runs on the calling thread, unlike the public methods, so the caller must already be off the
     * main thread.
     */
    private fun confirmSessionRegistrationTask(
            eventId: Long,
            sessionId: Long,
            context: Context,
            result: NetworkCall<Boolean>
    ) {
        try {
            val jsonString: String
            val endpoint = "https://admin.platform.example/api/events/$eventId/sessions/assistance"
            val form = FormBody.Builder()
                .add("sessionID", "$sessionId")
                .add("assistance", "1")
            jsonString = retrieveDataPost(endpoint, form.build(), getAuthorizationHeader(context))
            val response = successRequest(jsonString)
            val jsonObject = JSONObject(response)
            // A missing "available_places" makes getLong throw JSONException, which is reported as
            // a server error and leaves the local session unchanged.
            val availablePlaces = jsonObject.getLong("available_places")
            val session: Session? = (context.applicationContext as EventtoApplication)
                .boxStore.boxFor(Session::class.java).get(sessionId)
            // A session not stored locally is skipped, yet success is still reported because the
            // server accepted the registration.
            if (session != null) {
                session.assistance = 1
                session.availablePlaces = availablePlaces
                (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Session::class.java).put(session)
            }
            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        }
    }

    /**
     * The local rating is written only after the server accepts it, so a failed request leaves the
     * stored value as it was.
     */
    fun setSessionRating(
        context: Context,
        eventId: Long,
        sessionId: Long,
        ratingUser: Double,
        updateRating: Boolean
    ): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val jsonString: String
                val endpoint = "https://admin.platform.example/api/events/$eventId/sessions/$sessionId/rate"
                // The Double is sent in Kotlin's string form, so 4.0 goes out as "4.0".
                val form = FormBody.Builder().add("rate", "$ratingUser")
                // updateRating chooses PUT to change an earlier rating and POST to create the
                // first one.
                jsonString = if (updateRating)
                    retrieveDataPut(endpoint, form.build(), getAuthorizationHeader(context))
                else
                    retrieveDataPost(endpoint, form.build(), getAuthorizationHeader(context))
                successRequest(jsonString)
                val session: Session = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Session::class.java).get(sessionId)
                session.rating = ratingUser
                (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Session::class.java).put(session)
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            }
        }
        return callback
    }

    /**
     * Same flow as setSessionRating, but for a speaker and the Speaker box.
     */
    fun setSpeakerRating(
        context: Context,
        eventId: Long,
        speakerId: Long,
        ratingUser: Double,
        updateRating: Boolean
    ): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val jsonString: String
                val endpoint = "https://admin.platform.example/api/events/$eventId/speakers/$speakerId/rate"
                val form = FormBody.Builder().add("rate", "$ratingUser")
                jsonString = if (updateRating)
                    retrieveDataPut(endpoint, form.build(), getAuthorizationHeader(context))
                else
                    retrieveDataPost(endpoint, form.build(), getAuthorizationHeader(context))
                successRequest(jsonString)
                val speaker: Speaker = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Speaker::class.java).get(speakerId)
                speaker.rating = ratingUser
                (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Speaker::class.java).put(speaker)
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            }
        }
        return callback
    }

    fun fetchSessionComments(context: Context, eventId: Long, sessionId: Long): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val jsonString: String
                val commentList: List<Comment>?
                val box = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Comment::class.java)
                jsonString = retrieveDataGet(
                    "https://admin.platform.example/api/events/$eventId" +
                            "/sessions/$sessionId/comments/",
                    getAuthorizationHeader(context)
                )
                val commentsListTemp = gson.fromJson(
                    successRequest(jsonString), CommentList::class.java
                )
                commentList = commentsListTemp?.commentList
                // An empty or missing list from the server leaves the stored comments in place, so
                // they are not cleared.
                if (commentList != null && commentList.isNotEmpty()){
                    // The server's comments carry no ids to tie them to this event and session, so
                    // both are set before saving; the delete query below matches on them.
                    for (comment in commentList) {
                        comment.sessionId = sessionId
                        comment.eventId = eventId
                    }

                    // Delete all the stored comments of this session before saving the new ones
                    box.query().equal(Comment_.eventId, eventId)
                        .equal(Comment_.sessionId, sessionId).build().remove()
                    (context.applicationContext as EventtoApplication)
                        .boxStore
                        .boxFor(Comment::class.java).put(commentList)
                }
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            }
        }
        return callback
    }

    fun sendSessionComment(
        context: Context,
        eventId: Long,
        sessionId: Long,
        comment: String
    ): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                // Nothing is stored locally here; the comment appears in the local box only after
                // a later fetchSessionComments.
                val form = FormBody.Builder()
                    .add("comment", comment)
                val mEndpoint = "https://admin.platform.example/api/events/$eventId" +
                        "/sessions/$sessionId/comments"
                successRequest(
                    retrieveDataPost(mEndpoint, form.build(), getAuthorizationHeader(context))
                )
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            }
        }
        return callback
    }

    fun fetchNotes(context: Context, eventId: Long): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val endpoint = "https://admin.platform.example/api/events/$eventId/sessions/notes"

                val mResponse = successRequest(retrieveDataGet(endpoint, getAuthorizationHeader(context)))

                val container = gson.fromJson(mResponse, NotesList::class.java)
                val box = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Note::class.java)
                // The event's notes are removed before the response is checked, so stored notes
                // are lost even when the server sends no list.
                val mList: MutableList<Note> = box.query().equal(Note_.eventId, eventId).build().find()

                // Delete all locally stored notes of the event and replace them with the notes from the server
                box.remove(mList)
                if (container != null) {
                    for (note in container.notesList.orEmpty()) {
                        //Needed to convert server date time to java time
                        note.date = note.date * 1000
                        note.eventId = eventId
                    }
                }
                box.put(container.notesList)
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            }
        }
        return callback
    }

    fun addSessionNote(context: Context,
                       eventId: Long,
                       sessionId: Long,
                       noteTyped: String,
                       idNote: Long = 0): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val form = FormBody.Builder().add("note", noteTyped)

                val mEndpoint = "https://admin.platform.example/api/events" +
                        "/$eventId/sessions/$sessionId/note"

                // An idNote of 0 means a new note, created with POST; any other value updates that
                // note with PUT at ".../note/{idNote}".
                val mDataResponse: String = if (idNote == 0L)
                    retrieveDataPost(mEndpoint, form.build(), getAuthorizationHeader(context))
                else
                    retrieveDataPut("$mEndpoint/$idNote", form.build(), getAuthorizationHeader(context))
                val mResponse = successRequest(
                        mDataResponse
                )
                val box = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Note::class.java)
                var objectNote: Note? = null
                //Create the note into the base
                if (idNote == 0L) {
                    //Get the note id that the server created
                    val jsonObjectResponse = JSONObject(mResponse)
                    // optLong returns 0 when "idComment" is absent, so the note is still saved
                    // locally, with noteId 0.
                    val idCommentReceived = jsonObjectResponse.optLong("idComment")

                    //Local storage
                    objectNote = Note()
                    objectNote.noteId = idCommentReceived
                    objectNote.sessionId = sessionId
                    objectNote.note = noteTyped
                    // The local time is used for a new note, already in milliseconds, so it needs
                    // no scaling like fetched notes.
                    objectNote.date = System.currentTimeMillis()
                } else {
                    // The note is updated only if one matches noteId, sessionId and eventId; with
                    // no match nothing is stored but success is still reported.
                    objectNote = box.query().equal(Note_.noteId, idNote)
                            .equal(Note_.sessionId, sessionId)
                            .equal(Note_.eventId, eventId)
                            .build().findFirst()?.also {
                                //Update comment note
                                it.note = noteTyped
                            }
                }
                objectNote?.also { box.put(it) }
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }

        return callback
    }

    fun fetchEventLinks(context: Context, eventId: Long): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val jsonString: String
                val eventLinkList: EventLinkList?
                val box = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(EventLink::class.java)

                jsonString = retrieveDataGet(
                    "https://admin.platform.example/api/events/$eventId/links",
                    getAuthorizationHeader(context)
                )
                eventLinkList = gson.fromJson(
                    successRequest(jsonString),
                    EventLinkList::class.java
                )
                // The event's stored links are removed before the new ones are saved, so the box
                // holds only the server's latest list.
                box.query().equal(EventLink_.eventId, eventId).build().remove()
                // The order follows the server's list and starts at 1: three links get 1, 2 and 3.
                var order = 1
                for (eventLink in eventLinkList!!.linkList) {
                    eventLink.eventId = eventId
                    eventLink.order = order++
                }
                (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(EventLink::class.java).put(eventLinkList!!.linkList)
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            }
        }
        return callback
    }

    fun fetchEventFiles(
        context: Context,
        eventId: Long
    ): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit {
            // The work runs on the shared pool and reports through the returned NetworkCall.
            fetchEventFilesTask(
                eventId,
                context,
                result
            )
        }
        return result
    }

}
