package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import io.objectbox.Box
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Alert
import mx.com.lormetro.eventtoapp.data.model.AlertList
import mx.com.lormetro.eventtoapp.data.model.Alert_
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.EventImage
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Flight_
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Hotel_
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionFile
import mx.com.lormetro.eventtoapp.data.model.SessionFile_
import mx.com.lormetro.eventtoapp.data.model.SessionImage
import mx.com.lormetro.eventtoapp.data.model.SessionImage_
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.Transport_
import mx.com.lormetro.eventtoapp.util.safeString
import org.json.JSONException
import org.json.JSONObject

object NetworkLibrary : Configs {

    // Removes stored events that are not in eventList, together with their related records.
    private fun removeEvents(eventList: List<Event>, context: Context) {
        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(EventSocialNetwork::class.java).removeAll()
        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(EventImage::class.java).removeAll()
        val eventIds = ArrayList<Long>()
        for (event in eventList) {
            eventIds.add(event.id)
        }
        val boxEvent: Box<Event> = (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Event::class.java)
        // Scans every stored Event in memory and keeps those whose id is absent from eventList; an
        // empty eventList selects all stored events for deletion.
        val events: MutableList<Event> = boxEvent
                .query()
                .filter { element -> !eventIds.contains(element.id) }
                .build()
                .find()
        // Ids go into a LongArray because the `in` queries below take one; if it is empty, those
        // queries match and remove nothing.
        val eventsToDelete = events
                .run {
                    val list = ArrayList<Long>()
                    for (element in this) {
                        list.add(element.id)
                    }
                    list
                }
                .toLongArray()


        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Transport::class.java)
                .query()
                .`in`(Transport_.eventId, eventsToDelete)
                .build()
                .remove()

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Hotel::class.java)
                .query()
                .`in`(Hotel_.eventId, eventsToDelete)
                .build()
                .remove()

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Flight::class.java)
                .query()
                .`in`(Flight_.eventId, eventsToDelete)
                .build()
                .remove()

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Alert::class.java)
                .query()
                .`in`(Alert_.eventId, eventsToDelete)
                .build()
                .remove()

        val boxSession: Box<Session> = (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Session::class.java)

        // Sessions are matched by eventId against the deleted event ids with an in-memory filter
        // over all stored sessions.
        val sessionsToDelete: MutableList<Session> = boxSession.query()
                .filter { element -> eventsToDelete.contains(element.eventId) }
                .build()
                .find()

        // Session ids are collected first so that images, speakers and files can be removed by
        // sessionId before the sessions themselves.
        val sessionArray = ArrayList<Long>()
        for (session in sessionsToDelete) {
            sessionArray.add(session.id)
        }

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(SessionImage::class.java)
                .query()
                .`in`(SessionImage_.sessionId, sessionArray.toLongArray())
                .build()
                .remove()

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(SessionSpeaker::class.java)
                .query()
                .`in`(SessionSpeaker_.sessionId, sessionArray.toLongArray())
                .build()
                .remove()

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(SessionFile::class.java)
                .query()
                .`in`(SessionFile_.sessionId, sessionArray.toLongArray())
                .build()
                .remove()

        boxSession.remove(sessionsToDelete)

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(SpeakerSocialNetwork::class.java)
                .query()
                .`in`(SpeakerSocialNetwork_.eventId, eventsToDelete)
                .build()
                .remove()

        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Speaker::class.java)
                .query()
                .`in`(Speaker_.eventId, eventsToDelete)
                .build()
                .remove()

        // Events are removed last, after every record keyed by their ids has been removed.
        boxEvent.remove(events)
    }


    /**
     * Returns at once; the result or error is delivered later from an executor thread.
     */
    fun getTermsAndConditions(context: Context): NetworkCall<String> {
        val result = NetworkCall<String>()
        executor.submit {
            try {
                val endpoint = "https://admin.backend.example/client/api/terms/link"

                val jsonString = successRequest(retrieveDataGet(endpoint))
                val json = JSONObject(jsonString)
                result.onSuccess(json.safeString("termsLink"))
            } catch (e: IOException) {
                timber.log.Timber.e(e)
                result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                timber.log.Timber.e(e)
                result.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                timber.log.Timber.e(e)
                result.onError(e)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                result.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return result
    }

    fun fetchAlerts(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit {
            try {
                val endpoint = "https://admin.backend.example/client/api/events/$eventId/alerts"

                val jsonString = successRequest(retrieveDataGet(endpoint, getAuthorizationHeader(context)))
                val alerts = gson.fromJson(jsonString, AlertList::class.java)
                // Alert times are converted from seconds to milliseconds.
                alerts?.run {
                    // map is used only for its side effect of changing each alert in place, for
                    // example 1600 seconds becomes 1600000 milliseconds.
                    alertList?.map { alert -> alert.time *= 1000 }
                }
                (context.applicationContext as EventtoApplication).boxStore
                        .boxFor(Alert::class.java)
                        .put(alerts.alertList)

                // Reports true only after the alerts have been converted and stored.
                result.onSuccess(true)
            } catch (e: IOException) {
                timber.log.Timber.e(e)
                result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                timber.log.Timber.e(e)
                result.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                timber.log.Timber.e(e)
                result.onError(e)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                result.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return result
    }

    /**
     * Runs runFetchSessions on the shared executor and returns the NetworkCall it completes.
     */
    fun fetchSessions(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit {
            runFetchSessions(eventId, context, result)
        }
        return result
    }

    /**
     * A cached pool reuses idle threads and creates new ones as needed, so several calls can run
     * at the same time without a fixed limit.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
}
