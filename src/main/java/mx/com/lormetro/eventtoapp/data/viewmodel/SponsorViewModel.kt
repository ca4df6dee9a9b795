/*
 * Exposes sponsor data for one event to the UI in two ways: local ObjectBox queries wrapped as
 * live data, and network calls that each publish a boolean result. Each query getter builds its
 * query on its first call only and caches it in a nullable field. Later calls return that same
 * live data whatever id they pass. The two network methods run in uiScope, show the shared spinner
 * around the call, and send a ServerCommunicationError message to the snack bar instead of letting
 * it propagate.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.objectbox.android.ObjectBoxLiveData

import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Sponsor
import mx.com.lormetro.eventtoapp.data.model.SponsorFile
import mx.com.lormetro.eventtoapp.data.model.SponsorFile_
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.Sponsor_
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.data.network.ServerCommunicationError

class SponsorViewModel : BaseViewModel() {

    /**
     * Cached query live data, null until the matching getter first runs. Each field stays bound to
     * the arguments of that first call for the life of this view model.
     */
    private var sponsorsLiveData: ObjectBoxLiveData<Sponsor>? = null
    private var sponsorByIdLiveData: ObjectBoxLiveData<Sponsor>? = null
    private var sponsorFileLiveData: ObjectBoxLiveData<SponsorFile>? = null
    private var sponsorSocialNetworksLiveData: ObjectBoxLiveData<SponsorSocialNetwork>? = null

    /**
     * Holds the boolean returned by NetworkOperations.setSponsorVisit. It is left unchanged when
     * that call throws ServerCommunicationError.
     */
    private val _setSponsorVisit = MutableLiveData<Boolean>()
    val setSponsorVisit: LiveData<Boolean> = _setSponsorVisit

    private val _fetchSponsorsData = MutableLiveData<Boolean>()
    val fetchSponsorsData: LiveData<Boolean> = _fetchSponsorsData


    fun getSponsors(context: Context, eventId: Long): ObjectBoxLiveData<Sponsor> {

        if (sponsorsLiveData == null) {

            val sponsorBox = (context.applicationContext as EventtoApplication)
                .boxStore.boxFor(Sponsor::class.java)

            // Keeps only this event's sponsors with status 1, sorted by their order property.
            // ObjectBoxLiveData emits again whenever the Sponsor box changes.
            val query = sponsorBox
                .query()
                .equal(Sponsor_.eventId, eventId)
                .equal(Sponsor_.status, 1)
                .order(Sponsor_.order)
                .build()

            sponsorsLiveData = ObjectBoxLiveData<Sponsor>(query)
        }

        // This is non-null here because the branch above assigns it on the first call.
        return sponsorsLiveData!!
    }

    fun getSponsorById(context: Context, sponsorId: Long): ObjectBoxLiveData<Sponsor> {

        if (sponsorByIdLiveData == null) {

            val sponsorBox = (context.applicationContext as EventtoApplication)
                .boxStore.boxFor(Sponsor::class.java)

            // Uses the same status filter and sort as getSponsors but matches on id. The list
            // therefore holds at most one sponsor, and is empty if its status is not 1.
            val query = sponsorBox
                .query()
                .equal(Sponsor_.id, sponsorId)
                .equal(Sponsor_.status, 1)
                .order(Sponsor_.order)
                .build()

            sponsorByIdLiveData = ObjectBoxLiveData<Sponsor>(query)
        }

        return sponsorByIdLiveData!!
    }


    fun getSponsorFiles(context: Context, sponsorId: Long): ObjectBoxLiveData<SponsorFile> {

        if (sponsorFileLiveData == null) {

            val sponsorFileBox = (context.applicationContext as EventtoApplication)
                .boxStore.boxFor(SponsorFile::class.java)

            // Unlike the sponsor queries, this has no status filter and no explicit ordering.
            val query = sponsorFileBox
                .query()
                .equal(SponsorFile_.sponsorId, sponsorId)
                .build()

            sponsorFileLiveData = ObjectBoxLiveData(query)
        }

        return sponsorFileLiveData!!
    }

    fun getSponsorSocialNetworks(context: Context, sponsorId: Long): ObjectBoxLiveData<SponsorSocialNetwork> {

        if (sponsorSocialNetworksLiveData == null) {

            val sponsorSocialNetworkBox =
                (context.applicationContext as EventtoApplication).boxStore.boxFor(
                    SponsorSocialNetwork::class.java
                )

            val query = sponsorSocialNetworkBox
                .query()
                .equal(SponsorSocialNetwork_.sponsorId, sponsorId)
                .build()

            sponsorSocialNetworksLiveData = ObjectBoxLiveData(query)
        }

        return sponsorSocialNetworksLiveData!!
    }

    fun setSponsorVisit(context: Context, eventId: Long, sponsorId: Long) {
        uiScope.launch {

            try {
                // The spinner is raised before the network call and lowered in finally. It
                // therefore clears both on success and after a caught error.
                _spinner.value = true
                _setSponsorVisit.value = NetworkOperations.setSponsorVisit(context, eventId, sponsorId)
            } catch (err: ServerCommunicationError) {
                // Only ServerCommunicationError is caught here, and its message goes to the snack
                // bar. Any other exception passes through after finally runs.
                _snackBar.value = err.message
            } finally {
                _spinner.value = false
            }
        }
    }

    fun fetchSponsors(context: Context, eventId: Long) {
        uiScope.launch {

            try {
                _spinner.value = true
                // As in setSponsorVisit, the result is published only if the call returns without
                // throwing.
                _fetchSponsorsData.value = NetworkOperations.fetchSponsors(context, eventId)
            } catch (err: ServerCommunicationError) {
                _snackBar.value = err.message
            } finally {
                _spinner.value = false
            }
        }
    }

}
