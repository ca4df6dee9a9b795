/*
 * Serves speaker data for an event from the app's local ObjectBox store as live queries, and
 * starts network calls that fetch speakers or submit a speaker rating. Each getter builds its
 * query only on its first call and caches the ObjectBoxLiveData in a field. Later calls return
 * that cached object whatever arguments they pass. The network methods switch the inherited
 * _spinner on and off around the call and post a ServerCommunicationError message to _snackBar.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.objectbox.android.ObjectBoxLiveData
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb_
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class SpeakersViewModel : BaseViewModel() {

    /**
     * Shared by getSpeakers and getSpeakersBySession and null until one of them runs, so whichever
     * runs first fixes the query both return.
     */
    private var speakersLiveData: ObjectBoxLiveData<Speaker>? = null
    private var speakerByIdLiveData: ObjectBoxLiveData<Speaker>? = null
    private var speakerWebLiveData: ObjectBoxLiveData<SpeakerWeb>? = null
    private var speakerSocialNetworksLiveData: ObjectBoxLiveData<SpeakerSocialNetwork>? = null

    /**
     * Holds the Boolean returned by NetworkOperations.setSpeakerRating and is exposed read-only
     * through setSpeakerRating.
     */
    private val _setSpeakerRating = MutableLiveData<Boolean>()
    val setSpeakerRating: LiveData<Boolean>
        get() = _setSpeakerRating

    fun getSpeakers(context: Context, eventId: Long): ObjectBoxLiveData<Speaker> {
        if (speakersLiveData == null) {
            // The cast requires the application class to be EventtoApplication, otherwise it
            // throws ClassCastException.
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val speakerBox = boxStore.boxFor(Speaker::class.java)
            // Filters by event and sorts by the order property, so observers receive speakers in
            // that order on every update.
            val speakerQuery =
                speakerBox.query().equal(Speaker_.eventId, eventId).order(Speaker_.order)
                    .build()
            speakersLiveData = ObjectBoxLiveData(speakerQuery)
        }
        return speakersLiveData!!
    }

    fun getSpeakersBySession(context: Context, sessionId: Long): ObjectBoxLiveData<Speaker> {
        if (speakersLiveData == null) {
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            // Resolve the speaker ids linked to the session, then query those speakers
            val sessionSpeakers = boxStore.boxFor(SessionSpeaker::class.java)
            val sessionSpeakerQuery =
                sessionSpeakers.query().equal(SessionSpeaker_.sessionId, sessionId)
                    .build()
            // find() runs once, synchronously, when the cache is first filled, so the id set is
            // fixed at that moment. For example, a session linked to speakers 4 and 9 gives ids
            // [4, 9], and the live query keeps matching only those two even if links change later.
            val sessionSpeakersList = sessionSpeakerQuery.find()
            val ids = sessionSpeakersList.map {
                it.speakerId
            }.toLongArray()
            val speakerBox = boxStore.boxFor(Speaker::class.java)
            val speakerQuery =
                speakerBox.query().`in`(Speaker_.id, ids).order(Speaker_.order)
                    .build()
            speakersLiveData = ObjectBoxLiveData(speakerQuery)
        }
        return speakersLiveData!!
    }

    fun getSpeakerbyId(context: Context, eventId: Long, speakerId: Long): ObjectBoxLiveData<Speaker> {
        if(speakerByIdLiveData == null) {
            val speakerBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Speaker::class.java)
            // Matching on both event and id means a speaker id that belongs to another event
            // yields an empty list rather than that speaker.
            val speakerQuery = speakerBox.query().equal(Speaker_.eventId, eventId).equal(Speaker_.id, speakerId).order(Speaker_.order).build()
            speakerByIdLiveData = ObjectBoxLiveData(speakerQuery)
        }
        return speakerByIdLiveData!!
    }

    fun getSpeakerSocialNetworks(context: Context, eventId: Long, speakerId: Long): ObjectBoxLiveData<SpeakerSocialNetwork> {
        if(speakerSocialNetworksLiveData == null) {
            val socialNetworkBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SpeakerSocialNetwork::class.java)
            // Conditions added to the builder in separate calls combine with AND, just as chained
            // calls do.
            val builder = socialNetworkBox.query()
            builder.equal(SpeakerSocialNetwork_.speakerId, speakerId)
            builder.equal(SpeakerSocialNetwork_.eventId, eventId)
            val socialNetworkQuery =  builder.build()
            speakerSocialNetworksLiveData = ObjectBoxLiveData(socialNetworkQuery)
        }
        return speakerSocialNetworksLiveData!!
    }

    fun getSpeakerWebs(context: Context, eventId: Long, speakerId: Long): ObjectBoxLiveData<SpeakerWeb> {
        if(speakerWebLiveData == null) {
            val speakerWebBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SpeakerWeb::class.java)
            val builder = speakerWebBox.query()
            builder.equal(SpeakerWeb_.eventId, eventId)
            builder.equal(SpeakerWeb_.speakerId, speakerId)
            val speakerWebQuery =  builder.build()
            speakerWebLiveData = ObjectBoxLiveData(speakerWebQuery)
        }
        return speakerWebLiveData!!
    }

    /**
     * updateRating is passed through unchanged; its effect is decided inside NetworkOperations.
     */
    fun rateSpeaker(context: Context, eventId: Long, speakerId: Long, rating: Double, updateRating: Boolean) {
        // Assigning LiveData.value is only allowed on the main thread, so uiScope must dispatch
        // there; fetchSpeakers uses viewModelScope instead.
        uiScope.launch {
            try {
                _spinner.value = true
                _setSpeakerRating.value = NetworkOperations.setSpeakerRating(context, eventId, speakerId, rating, updateRating)
            } catch (error: ServerCommunicationError) {
                _snackBar.value =  error.message
            }finally {
                // Runs on success and on failure, so the spinner never stays on after the call
                // ends.
                _spinner.value = false
            }
        }
    }

    /**
     * Nothing is returned here; outside this class the call shows only through the spinner and the
     * snackbar message.
     */
    fun fetchSpeakers(context: Context, eventId: Long) {
        viewModelScope.launch {
            try {
                _spinner.value = true
                NetworkOperations.fetchSpeakers(context, eventId)
            } catch (error: ServerCommunicationError) {
                _snackBar.value = error.message
            } finally {
                _spinner.value = false
            }
        }
    }

}
