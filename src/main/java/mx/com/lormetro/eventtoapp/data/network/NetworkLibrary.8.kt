package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URL
import java.time.Instant
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Contact
import mx.com.lormetro.eventtoapp.data.model.ContactList
import mx.com.lormetro.eventtoapp.data.model.Contact_
import mx.com.lormetro.eventtoapp.data.model.EventFile
import mx.com.lormetro.eventtoapp.data.model.EventFileList
import mx.com.lormetro.eventtoapp.data.model.EventFile_
import mx.com.lormetro.eventtoapp.data.model.PlaceInterestImage
import mx.com.lormetro.eventtoapp.data.model.PlaceInterestImage_
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest_
import mx.com.lormetro.eventtoapp.data.model.PlaceTimeTable
import mx.com.lormetro.eventtoapp.data.model.PlacesList
import mx.com.lormetro.eventtoapp.data.model.Sponsor
import mx.com.lormetro.eventtoapp.data.model.SponsorFile
import mx.com.lormetro.eventtoapp.data.model.SponsorFile_
import mx.com.lormetro.eventtoapp.data.model.SponsorList
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.Sponsor_
import mx.com.lormetro.eventtoapp.util.FileNameSanitizer
import org.json.JSONException
import timber.log.Timber

object NetworkLibrary: Configs {

    /**
     * Every public fetch submits its work here and returns its NetworkCall at once, so callbacks
     * run on a pool thread rather than the caller's.
     */
    private val executor = Executors.newCachedThreadPool()

    fun fetchFile(context: Context, fileUrl: String): NetworkCall<File?> {
        val call = NetworkCall<File?>()
        executor.submit {
            try {
                val uri = Uri.parse(fileUrl)
                val name = uri.lastPathSegment
                // With no usable last path segment, the name comes from the current epoch second,
                // so two such downloads in the same second share one file.
                val downloadedFileName = if (name.isNullOrEmpty()) {
                    "docs_${Instant.now().epochSecond}.pdf"
                } else {
                    // The last extension is dropped and ".pdf" is always appended, so
                    // ".../a/report.v2.docx" is stored as the sanitized "report.v2" plus ".pdf". A
                    // name without a dot is kept whole before sanitizing.
                    val baseName = name.substringBeforeLast(".")
                    "${FileNameSanitizer.sanitize(baseName)}.pdf"
                }

                val file = File(context.filesDir, downloadedFileName)
                // Download only when there is no usable local copy yet
                if (!file.exists() || file.length() <= 50) {
                    file.createNewFile()
                    val connection = URL(fileUrl).openStream()
                    val inputStream = BufferedInputStream(connection)
                    val outputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    outputStream.close()
                    call.onSuccess(file)
                } else {
                    call.onSuccess(file)
                }
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                call.onError(e)
            }
        }
        return call
    }

    private fun fetchEventFiles(
        eventId: Long,
        context: Context,
        result: NetworkCall<Boolean>
    ) {
        try {
            val endpoint = "https://admin.app-host.example/client/api/events/$eventId/files"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val myEvents = gson.fromJson(successRequest(responseString), EventFileList::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(EventFile::class.java)

            // Rows for this event are removed before the fresh list is stored, so the box mirrors
            // the server list instead of accumulating stale files.
            box.query()
                .equal(EventFile_.eventId, eventId)
                .build().apply {
                    remove()
                }

            // Each file is stamped with eventId so the removal query above finds it on the next
            // refresh.
            myEvents.fileList.forEach { eventFile ->
                eventFile.eventId = eventId
            }

            box.put(myEvents.fileList)
            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(
                NetworkException(context.getString(R.string.error_contacting_server))
            )
        } catch (e: JSONException) {
            result.onError(
                NetworkException(context.getString(R.string.server_error))
            )
        } catch (e: NetworkException) {
            result.onError(e)
        }
    }

    fun fetchSponsors(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadSponsors(eventId, context, result) }

        return result
    }

    private fun loadSponsors(
        eventId: Long,
        context: Context,
        result: NetworkCall<Boolean>
    ) {
        try {
            val endpoint = "https://admin.app-host.example/client/api/events/$eventId/sponsors"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val mySponsors =
                gson.fromJson(successRequest(responseString), SponsorList::class.java)

            val storeSponsors = (context.applicationContext as EventtoApplication).boxStore
            val boxSponsors = storeSponsors.boxFor(Sponsor::class.java)

            // Sponsors, their files and their social networks are all cleared by eventId before
            // any of them are rebuilt, so a sponsor the server dropped leaves no orphaned
            // children.
            boxSponsors.query()
                .equal(Sponsor_.eventId, eventId)
                .build().apply {
                    remove()
                }

            mySponsors?.sponsorList?.forEach { sponsor -> sponsor.eventId = eventId }
            boxSponsors.put(mySponsors.sponsorList)

            val boxStoreSponsorFiles =
                (context.applicationContext as EventtoApplication).boxStore
            val boxFile = boxStoreSponsorFiles.boxFor(SponsorFile::class.java)

            boxFile.query()
                .equal(SponsorFile_.eventId, eventId)
                .build().apply {
                    remove()
                }

            val boxStoreSponsorSocialNetworks =
                (context.applicationContext as EventtoApplication).boxStore
            val boxSocialNetwork =
                boxStoreSponsorSocialNetworks.boxFor(SponsorSocialNetwork::class.java)

            boxSocialNetwork.query()
                .equal(SponsorSocialNetwork_.eventId, eventId)
                .build().apply {
                    remove()
                }

            mySponsors?.sponsorList?.forEach { sponsor ->
                val sponsorId = sponsor.id
                sponsor.socialNetworks.forEach { sNetwork ->
                    sNetwork.sponsorId = sponsorId
                    sNetwork.eventId = eventId
                }

                boxSocialNetwork.put(sponsor.socialNetworks)

                val files = ArrayList<SponsorFile>()
                sponsor.files.forEach { fileUrl ->
                    val file = SponsorFile()
                    file.sponsorId = sponsorId
                    file.fileURL = fileUrl
                    val path = URI(fileUrl).path
                    val fileName = File(path).name
                    file.fileName = fileName
                    file.eventId = eventId

                    files.add(file)
                }

                boxFile.put(files)
            }

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(
                NetworkException(context.getString(R.string.error_contacting_server))
            )
        } catch (e: JSONException) {
            result.onError(
                NetworkException(context.getString(R.string.server_error))
            )
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: Exception) {
            Timber.e(e)
            result.onError(
                NetworkException(context.getString(R.string.server_error))
            )
        }
    }

    fun setSponsorVisit(
        context: Context,
        eventId: Long,
        sponsorId: Long
    ): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { recordSponsorVisit(eventId, sponsorId, context, result) }

        return result
    }

    private fun recordSponsorVisit(
        eventId: Long,
        sponsorId: Long,
        context: Context,
        result: NetworkCall<Boolean>
    ) {
        try {
            val endpoint = "https://admin.app-host.example/client/api/events/$eventId/sponsors/$sponsorId"
            // The response body is not used. The call only has to pass successRequest to count as
            // recorded.
            successRequest(retrieveDataPost(endpoint, headers = getAuthorizationHeader(context)))
            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(
                NetworkException(context.getString(R.string.error_contacting_server))
            )
        } catch (e: JSONException) {
            result.onError(
                NetworkException(context.getString(R.string.server_error))
            )
        } catch (e: NetworkException) {
            result.onError(e)
        }
    }

    fun fetchContacts(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadContacts(eventId, context, result) }

        return result
    }

    private fun loadContacts(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val endpoint = "https://admin.app-host.example/client/api/events/$eventId/contacts"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val myContacts =
                gson.fromJson(successRequest(responseString), ContactList::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(Contact::class.java)

            // The matching rows are loaded into a list first and then removed through the box.
            box.query()
                .equal(Contact_.eventId, eventId)
                .build()
                .find()
                .apply {
                    box.remove(this)
                }

            // Order is the 1-based position in the server response, so the first contact gets 1
            // and the third gets 3.
            var count = 1
            myContacts?.contactList?.forEach { contact ->
                contact.order = count++
                contact.eventId = eventId
            }

            box.put(myContacts.contactList)
            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(
                NetworkException(context.getString(R.string.error_contacting_server))
            )
        } catch (e: JSONException) {
            result.onError(
                NetworkException(context.getString(R.string.server_error))
            )
        } catch (e: NetworkException) {
            result.onError(e)
        }
    }

    fun fetchPlaces(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadPlaces(eventId, context, result) }

        return result
    }

    private fun loadPlaces(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val endpoint = "https://admin.app-host.example/client/api/events/$eventId/places_interest"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val myPlaces = gson.fromJson(successRequest(responseString), PlacesList::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(PlaceOfInterest::class.java)
            val places = box.query().equal(PlaceOfInterest_.eventId, eventId).build().find()

            // The old places' point ids must be collected before those places are removed, because
            // they are the only link from the old image rows back to them.
            val ids = places.map { it.pointId }.toLongArray()

            val boxStoreImages = (context.applicationContext as EventtoApplication).boxStore
            val boxImages = boxStoreImages.boxFor(PlaceInterestImage::class.java)

            // Drop the images of the places that are about to be replaced
            boxImages.query()
                .`in`(PlaceInterestImage_.poiId, ids)
                .build().use {
                    it.remove()
                }

            box.remove(places)

            val boxStoreHours = (context.applicationContext as EventtoApplication).boxStore
            val boxHourly = boxStoreHours.boxFor(PlaceTimeTable::class.java)

            // Images and timetable rows are keyed by the new place's pointId and the eventId,
            // which must be set before they are stored.
            myPlaces.placesList.forEach { place ->
                place.eventId = eventId

                val images = ArrayList<PlaceInterestImage>()
                place.images.forEach { img ->
                    val placeImage = PlaceInterestImage()
                    placeImage.poiId = place.pointId
                    placeImage.image = img
                    placeImage.eventId = eventId

                    images.add(placeImage)
                }

                boxImages.put(images)

                place.hourly.forEach { placeHour ->
                    placeHour.poiId = place.pointId
                    placeHour.eventId = eventId
                }

                boxHourly.put(place.hourly)
            }

            // Places are stored after their images and hours, so a failure part way through leaves
            // child rows without their place.
            box.put(myPlaces.placesList)
            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(
                NetworkException(context.getString(R.string.error_contacting_server))
            )
        } catch (e: JSONException) {
            result.onError(
                NetworkException(context.getString(R.string.server_error))
            )
        } catch (e: NetworkException) {
            result.onError(e)
        }
    }

    fun fetchCategories(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadCategories(eventId, context, result) }

        return result
    }
}
