/*
 * Backs the notes screen with cached ObjectBox queries for a session's note, the session, its
 * speaker links and the event. It also offers an uncached speaker query built from those links and
 * a coroutine that sends a note to the server. A caller can pass the list emitted by
 * getSessionSpeakers into getSessionSpeakersByIds to resolve the speakers. saveNote drives the
 * shared spinner and snackbar state and publishes its outcome through saveNotes.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.model.Note
import mx.com.lormetro.eventtoapp.data.model.Note_
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class NotesViewModel : BaseViewModel() {

    /**
     * notesLiveData, sessionDetailLiveData, sessionSpeakerLiveData and eventDetailLiveData are
     * filled on the first call to their getter and returned unchanged afterwards, so a different
     * id on a later call is ignored; speakersLiveData is overwritten on every call.
     */
    private var notesLiveData: ObjectBoxLiveData<Note>? = null
    private var sessionDetailLiveData: ObjectBoxLiveData<Session>? = null
    private var sessionSpeakerLiveData: ObjectBoxLiveData<SessionSpeaker>? = null
    private var eventDetailLiveData: ObjectBoxLiveData<Event>? = null
    private var speakersLiveData: ObjectBoxLiveData<Speaker>? = null

    /**
     * Written only by saveNote with the server result; the public read-only view keeps other
     * classes from setting it.
     */
    private val _saveNotes = MutableLiveData<Boolean>()
    val saveNotes: LiveData<Boolean>
        get() = _saveNotes

    fun getNote(context: Context, sessionId: Long): ObjectBoxLiveData<Note> {
        if (notesLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val notesBox = boxStore.boxFor(Note::class.java)
            val notes = notesBox.query()
                    .equal(Note_.sessionId, sessionId)
                    .build()

            notesLiveData = ObjectBoxLiveData(notes)
        }
        return notesLiveData!!
    }

    fun getSessionById(context: Context, sessionId: Long): ObjectBoxLiveData<Session> {
        if (sessionDetailLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val sessionBox = boxStore.boxFor(Session::class.java)
            val session = sessionBox.query()
                    .equal(Session_.id, sessionId)
                    .build()

            sessionDetailLiveData = ObjectBoxLiveData(session)
        }

        return sessionDetailLiveData!!
    }


    fun getSessionSpeakers(context: Context, sessionId: Long): ObjectBoxLiveData<SessionSpeaker> {
        if (sessionSpeakerLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val sessionSpeakerBox = boxStore.boxFor(SessionSpeaker::class.java)
            val sessionSpeaker = sessionSpeakerBox.query()
                    .equal(SessionSpeaker_.sessionId, sessionId)
                    .build()

            sessionSpeakerLiveData = ObjectBoxLiveData(sessionSpeaker)
        }

        return sessionSpeakerLiveData!!
    }

    /**
     * Not cached: each call builds a new query and replaces speakersLiveData, so every call
     * returns a fresh LiveData.
     */
    fun getSessionSpeakersByIds(context: Context, speakerIds: List<SessionSpeaker>): ObjectBoxLiveData<Speaker> {
        val boxStore = (context.applicationContext as EventtoApplication).boxStore
        val speakerBox = boxStore.boxFor(Speaker::class.java)
        // Only speakers with status 1 are matched; with an empty speakerIds list no id condition
        // is added and every status-1 speaker is returned.
        val speakers = speakerBox.query().equal(Speaker_.status, 1L)
        for (i in 0 until speakerIds.size) {
            speakers.equal(Speaker_.id, speakerIds[i].speakerId)
            // or() goes between consecutive id conditions but not after the last one, which would
            // leave an open operator: for three links, or() follows i = 0 and i = 1 only.
            if (i < speakerIds.size - 1) {
                speakers.or()
            }
        }

        speakersLiveData = ObjectBoxLiveData(speakers.build())
        return speakersLiveData!!
    }


    fun getEventById(context: Context, eventId: Long): ObjectBoxLiveData<Event> {
        if (eventDetailLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val eventBox = boxStore.boxFor(Event::class.java)

            val event = eventBox.query()
                    .equal(Event_.id, eventId)
                    .build()

            eventDetailLiveData = ObjectBoxLiveData(event)
        }

        return eventDetailLiveData!!

    }

    fun saveNote(context: Context, eventId: Long, sessionId: Long, noteTyped: String, idNote: Long = 0L) {
        uiScope.launch {
            // The spinner is set before the request and cleared in finally, so it turns off
            // whether the call succeeds or throws.
            _spinner.value = true
            try {
                val result = NetworkOperations.addSessionNote(
                        context,
                        eventId,
                        sessionId,
                        noteTyped,
                        idNote
                )
                _saveNotes.value = result

            } catch (e: ServerCommunicationError) {
                _snackBar.value = e.message
            } finally {
                _spinner.value = false
            }
        }
    }
}
