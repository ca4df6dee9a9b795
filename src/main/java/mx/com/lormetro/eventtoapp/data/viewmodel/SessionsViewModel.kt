/*
 * Exposes ObjectBox queries for an event's sessions and their images, speakers, files, links and
 * surveys as ObjectBoxLiveData, and runs three server calls whose outcomes are published as
 * LiveData. Each query method takes the ObjectBox store from the application context. Some query
 * methods build their LiveData once and keep returning it, while others build a new one on every
 * call. The network methods launch on the inherited uiScope. They report success through their own
 * Boolean LiveData and report ServerCommunicationError messages through the inherited _snackBar.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionFile
import mx.com.lormetro.eventtoapp.data.model.SessionFile_
import mx.com.lormetro.eventtoapp.data.model.SessionImage
import mx.com.lormetro.eventtoapp.data.model.SessionImage_
import mx.com.lormetro.eventtoapp.data.model.SessionLink
import mx.com.lormetro.eventtoapp.data.model.SessionLink_
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey_
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError
import mx.com.lormetro.eventtoapp.util.isPositive

/**
 * Uses uiScope, _spinner and _snackBar from FetchInternalDataViewModel, so the UI observes both
 * this class's LiveData and the inherited ones.
 */
class SessionsViewModel: FetchInternalDataViewModel() {

    /**
     * Overwritten by every getSessionsFiltered call, so it holds only the most recent filter's
     * LiveData.
     */
    private var sessionsFilteredLiveData: ObjectBoxLiveData<Session>? = null
    /**
     * Along with the fields below it, this is filled by the first call to its getter and then
     * reused. The sessionId passed to that first call fixes the query for the life of this
     * ViewModel.
     */
    private var sessionDetailLiveData: ObjectBoxLiveData<Session>? = null
    private var sessionImagesLiveData: ObjectBoxLiveData<SessionImage>? = null
    private var speakersLiveData: ObjectBoxLiveData<Speaker>? = null
    private var sessionSpeakerLiveData: ObjectBoxLiveData<SessionSpeaker>? = null
    private var sessionFileLiveData: ObjectBoxLiveData<SessionFile>? = null
    private var sessionLinkLiveData: ObjectBoxLiveData<SessionLink>? = null
    private var sessionSurveysLiveData: ObjectBoxLiveData<SessionSurvey>? = null

    /**
     * Private mutable backing field; observers only see the read-only setFavourite view below. The
     * next two pairs follow the same pattern.
     */
    private val _setFavourite = MutableLiveData<Boolean>()
    val setFavourite: LiveData<Boolean>
        get() = _setFavourite

    private val _setSessionRating = MutableLiveData<Boolean>()
    val setSessionRating: LiveData<Boolean>
        get() = _setSessionRating

    private val _confirmRegistration = MutableLiveData<Boolean>()
    val confirmRegistration: LiveData<Boolean>
            get() = _confirmRegistration

    fun getSessionsFiltered(context: Context,
                            eventId: Long, date: Long = 0,
                            filterCategory: List<Long>): ObjectBoxLiveData<Session> {

        // The cast needs the application object to be EventtoApplication, or it throws
        // ClassCastException.
        val sessionsFilteredBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
        // The builder is left unbuilt so the optional date and category conditions below can still
        // be added before build().
        val sessionsFilteredQuery = sessionsFilteredBox
            .query()
            .equal(Session_.eventId, eventId)
            .equal(Session_.status, 1)
            .order(Session_.dateFrom)

        // The day window is applied only when date passes isPositive. The default of 0 is meant to
        // skip it.
        if (date.isPositive) {
            val dateTo = if (date.isPositive) {
                // The window is one day of epoch seconds from date, both ends included. For example,
                // date = 3600 gives dateTo = 89999 (3600 + 86400 - 1).
                val instant = Instant.ofEpochSecond(date).plus(1, ChronoUnit.DAYS)
                instant.epochSecond - 1
            } else { 0L }

            // The window is matched against dateFromTZ, while the results stay ordered by
            // dateFrom.
            sessionsFilteredQuery.between(Session_.dateFromTZ, date, dateTo)
        }

        // Match any of the selected categories
        if (filterCategory.isNotEmpty()) {
            // Adds one equal condition per category and joins each pair with or(). For example,
            // [4, 7] adds category == 4, then or(), then category == 7; no or() follows the last
            // entry.
            val length = filterCategory.size
            for (i in 0 until length) {
                sessionsFilteredQuery.equal(Session_.category, filterCategory[i])
                if (i != length-1) { sessionsFilteredQuery.or() }
            }
        }

        // A new LiveData over a freshly built query is created on every call, replacing the
        // previous one in the field.
        sessionsFilteredLiveData = ObjectBoxLiveData(sessionsFilteredQuery.build())
        return sessionsFilteredLiveData as ObjectBoxLiveData<Session>
    }

    fun getSessionById(context: Context, sessionId: Long): ObjectBoxLiveData<Session> {

        // Builds the query only when no LiveData is cached, so later calls return the first one
        // whatever sessionId they pass.
        if(sessionDetailLiveData == null) {
            val sessionsDetail = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
            val query = sessionsDetail.query()
                .equal(Session_.id, sessionId)
                .equal(Session_.status, 1)
                .build()

            sessionDetailLiveData = ObjectBoxLiveData(query)
        }

        return sessionDetailLiveData!!
    }

    fun getSessionImages(context: Context, sessionId: Long): ObjectBoxLiveData<SessionImage> {

        if(sessionImagesLiveData == null) {
            val sessionImages = (context.applicationContext as EventtoApplication).boxStore.
            boxFor(SessionImage::class.java)
            // Has no status condition, unlike the session queries, so it returns every image row
            // linked to the session.
            val query = sessionImages.query().equal(SessionImage_.sessionId, sessionId).build()
            sessionImagesLiveData = ObjectBoxLiveData(query)
        }

        return sessionImagesLiveData!!

    }

    fun getSessionSpeakers(context: Context, sessionId: Long): ObjectBoxLiveData<SessionSpeaker> {

        if(sessionSpeakerLiveData == null) {
            val sessionSpeakerBox = (context.applicationContext as EventtoApplication).boxStore.
            boxFor(SessionSpeaker::class.java)
            // Yields the link rows whose speakerId values are later passed to
            // getSessionSpeakersByIds.
            val query = sessionSpeakerBox.query().equal(SessionSpeaker_.sessionId, sessionId).
            build()
            sessionSpeakerLiveData = ObjectBoxLiveData(query)
        }
        return sessionSpeakerLiveData!!
    }

    fun getSessionSpeakersByIds(context: Context, speakerIds: List<SessionSpeaker>): ObjectBoxLiveData<Speaker> {
        val speakerBox = (context.applicationContext as EventtoApplication).boxStore.
        boxFor(Speaker::class.java)
        val query = speakerBox.query()
        query.equal(Speaker_.status, 1)

        // Adds one id condition per SessionSpeaker row, with or() between neighbours. For two rows
        // with speakerId 3 and 9, this gives id == 3, or(), id == 9, after the status == 1
        // condition.
        for (i in 0 until speakerIds.size) {
            query.equal(Speaker_.id, speakerIds[i].speakerId)
                .order(Speaker_.order)
            if (i < speakerIds.size-1)
                query.or()
        }
        // Rebuilt on every call, because the speaker list changes with the session.
        speakersLiveData = ObjectBoxLiveData(query.build())
        return  speakersLiveData!!
    }

    fun getSessionFiles(context: Context, sessionId: Long): ObjectBoxLiveData<SessionFile>{
        if(sessionFileLiveData==null){
            val sessionFileBox = (context.applicationContext as EventtoApplication).boxStore.
            boxFor(SessionFile::class.java)
            val query = sessionFileBox.query().equal(SessionFile_.sessionId,sessionId).build()
            sessionFileLiveData = ObjectBoxLiveData(query)
        }
        return sessionFileLiveData!!
    }

    fun getSessionLinks(context: Context, sessionId: Long): ObjectBoxLiveData<SessionLink>{
        if(sessionLinkLiveData==null){
            val sessionLinkBox= (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionLink::class.java)
            val query = sessionLinkBox.query().equal(SessionLink_.sessionId, sessionId).build()
            sessionLinkLiveData = ObjectBoxLiveData(query)
        }
        return sessionLinkLiveData!!
    }

    /**
     * Not cached in a field; every call returns a new LiveData over a new query.
     */
    fun getSessionSurveys(context: Context, sessionId: Long): ObjectBoxLiveData<SessionSurvey>  {
        val sessionSurveysBox = (context.applicationContext as
                EventtoApplication).boxStore.boxFor(SessionSurvey::class.java)
        val query = sessionSurveysBox.query()
        query.equal(SessionSurvey_.sessionId, sessionId)
        return ObjectBoxLiveData(query.build())
    }

    fun setFavourite(context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String) {
        // Runs on uiScope, so the LiveData assignments below happen on that scope's dispatcher.
        uiScope.launch {
            try {
                // Shows the spinner before the server call; the finally block hides it whether the
                // call succeeds or throws.
                _spinner.value = true
                val response = NetworkOperations.setFavourite(context, eventId, sessionId, isFavourite, topic)
                // Publishes the Boolean returned by NetworkOperations.setFavourite. On
                // ServerCommunicationError this value is left unchanged and only the snackbar
                // message is set.
                _setFavourite.value = response
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun rateSession(context: Context, eventId: Long, sessionId: Long, rating: Double, updateRating: Boolean) {
        uiScope.launch {
            try {
                // updateRating is passed straight through to NetworkOperations.setSessionRating
                // together with the rating value.
                val response = NetworkOperations.setSessionRating(context, eventId, sessionId, rating, updateRating)
                _setSessionRating.value = response
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
            } finally {
                // Clears the spinner after the call, whether it succeeded or failed.
                _spinner.value = false
            }
        }
    }

    fun confirmSessionRegistration(context: Context, eventId: Long, sessionId: Long) {
        uiScope.launch {
            try {
                _spinner.value = true
                // The returned Boolean becomes the confirmRegistration value.
                val response = NetworkOperations.
                confirmSessionRegistration(context, eventId, sessionId)
                _confirmRegistration.value = response
            } catch (ex: ServerCommunicationError) {
                _snackBar.value = ex.message
                // Unlike setFavourite and rateSession, a failure also publishes false, so
                // observers get a result on both success and error.
                _confirmRegistration.value = false
            } finally {
                _spinner.value = false
            }
        }
    }
}
