package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.EventImage
import mx.com.lormetro.eventtoapp.data.model.EventList
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.util.firebaseSubcribe
import mx.com.lormetro.eventtoapp.util.firebaseUnsubscribe
import mx.com.lormetro.eventtoapp.util.safeString
import mx.com.lormetro.eventtoapp.util.storeUserData
import okhttp3.FormBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object NetworkLibrary : Configs {
    /**
     * Requests run on pooled worker threads, so the onSuccess and onError callbacks below are
     * invoked from those threads, not from the caller's thread.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Request Methods
     */
    fun logout(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                // The server logout must return before any topic is dropped. If it throws, no
                // unsubscribes run and the user stays subscribed.
                successRequest(retrieveDataDelete("https://admin.example/client/api/user/auth", headers = getAuthorizationHeader(context)))
                // Only events and sessions stored with notificationsEnabled set are unsubscribed.
                // Topics subscribed for other stored rows are left as they are.
                var notificationList: List<Event> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                        .query().equal(Event_.notificationsEnabled, true).build().find()
                for (event in notificationList) {
                    firebaseUnsubscribe(event.topic)
                }
                var notificationSessionList: List<Session> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
                        .query().equal(Session_.notificationsEnabled, true).build().find()
                for (session in notificationSessionList) {
                    firebaseUnsubscribe(session.topic)
                }
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                // Transport failures are reported as error_contacting_server and JSON failures as
                // server_error. A NetworkException or SpecialStatusException is passed on
                // unchanged.
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                networkCall.onError(exception)
            }
        }
        return networkCall
    }

    /**
     * isFavourite is sent to the server as-is. Locally, 1 subscribes to the topic and any other
     * value unsubscribes.
     */
    fun setFavouriteSession(context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                        .add("sessionID", sessionId.toString())
                        .add("favorite", isFavourite.toString())
                        .build()
                successRequest(retrieveDataPost("https://admin.example/client/api/events/" + eventId + "/sessions/favorite",
                        requestBody, getAuthorizationHeader(context)))
                // The local session changes only after the server accepted the request, so a
                // failed call leaves the stored favourite unchanged.
                val sessionBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
                val session = sessionBox[sessionId]
                session.favorite = isFavourite
                if (isFavourite == 1) {
                    firebaseSubcribe(topic)
                } else {
                    firebaseUnsubscribe(topic)
                }
                session.notificationsEnabled = true
                sessionBox.put(session)
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            }
        }
        return networkCall
    }

    fun setFirstTime(context: Context, eventId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder().add("idEvent", eventId.toString()).build()
                successRequest(retrieveDataPost("https://admin.example/client/api/events/enter", requestBody, getAuthorizationHeader(context)))
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            }
        }
        return networkCall
    }

    fun resendVerificationEmail(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                successRequest(retrieveDataPost("https://admin.example/client/api/user/resendEmailVerification",
                        headers = getAuthorizationHeader(context)))
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            }
        }
        return networkCall
    }

    fun fetchUser(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                // The user payload is handed on as the string found under "user" rather than as a
                // nested object.
                val jsonObject = JSONObject(successRequest(retrieveDataGet("https://admin.example/client/api/user", getAuthorizationHeader(context))))
                storeUserData(context, jsonObject.safeString("user"))
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                networkCall.onError(exception)
            }
        }
        return networkCall
    }

    fun fetchEvents(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                // Some failures are not caught by the specific handlers, such as a response that
                // gson cannot map or a missing eventList. The catch-all at the end logs these and
                // reports them as server_error.
                val eventList = gson.fromJson(successRequest(retrieveDataGet("https://admin.example/client/api/events", getAuthorizationHeader(context))), EventList::class.java)
                val eventsBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                // Keep the order in which the server lists the events
                for ((i, event) in eventList.eventList.withIndex()) {
                    event.order = i
                }
                // removeEvents is given the freshly fetched list before that list is stored.
                removeEvents(eventList.eventList, context)
                // Images and social networks are written only after their events are put. Each one
                // is linked through event.id as read after that put.
                eventsBox.put(eventList.eventList)
                eventList.eventList?.let {
                    for (event in it) {
                        var id = event.id

                        // Every fetched event is subscribed, whatever its notificationsEnabled
                        // value.
                        firebaseSubcribe(event.topic)

                        // Each image string becomes its own EventImage row tied to this event. For
                        // example, three image strings produce three rows with the same eventId.
                        var eventImageList = ArrayList<EventImage>()
                        for (img in event.images) {
                            val eventImage = EventImage()
                            eventImage.image = img
                            eventImage.eventId = id
                            eventImageList.add(eventImage)
                        }
                        (context.applicationContext as EventtoApplication).boxStore.boxFor(EventImage::class.java).put(eventImageList)

                        var eventSocialNetworkList = ArrayList<EventSocialNetwork>()
                        for (eventSN in event.socialNetworks) {
                            val eventSocialNetwork = EventSocialNetwork()
                            eventSocialNetwork.socialNetwork = eventSN.socialNetwork
                            eventSocialNetwork.type = eventSN.type
                            eventSocialNetwork.eventId = id
                            eventSocialNetworkList.add(eventSocialNetwork)
                        }
                        (context.applicationContext as EventtoApplication).boxStore.boxFor(EventSocialNetwork::class.java).put(eventSocialNetworkList)
                    }
                }
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                networkCall.onError(exception)
            } catch (exception:Exception) {
                Timber.e(exception)
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return networkCall
    }

}
