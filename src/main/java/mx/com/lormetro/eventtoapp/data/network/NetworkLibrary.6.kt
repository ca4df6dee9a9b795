package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.Pair
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Alert
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.SpeakerList
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb_
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.util.firebaseSubcribe
import mx.com.lormetro.eventtoapp.util.firebaseUnsubscribe
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.safeString
import mx.com.lormetro.eventtoapp.util.storeUserData
import okhttp3.FormBody
import okhttp3.internal.Util
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

// Remote calls of the app; each one runs on a background executor and reports through a NetworkCall.
object NetworkLibrary : Configs {

    /**
     * Every call gets its own pooled thread, so concurrent calls finish in no fixed order, and
     * callbacks fire on that background thread.
     */
    private val executor = Executors.newCachedThreadPool()

    // --- Speakers ---


    private fun fetchSpeakersTask(eventId: Long, context: Context, call: NetworkCall<Boolean>) {
        try {
            val speakersUrl = StringBuilder()
                .append("https://backend.example/client/api/events/")
                .append(eventId)
                .append("/speakers").toString()

            val result =  successRequest(retrieveDataGet(speakersUrl, getAuthorizationHeader(context)))
            // Parsing happens before any rows are removed, so a malformed body fails here and
            // leaves the stored speakers in place.
            var speakerList = gson.fromJson(result, SpeakerList::class.java)

            val noSpeakerDao = (context.applicationContext as EventtoApplication).boxStore.boxFor(Speaker::class.java)

            val webAddresses = mutableListOf<SpeakerWeb>()
            val webAddressesDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(SpeakerWeb::class.java)
            val socialNetworkDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(SpeakerSocialNetwork::class.java)

            // Rows are cleared by eventId before inserting, so speakers dropped on the server also
            // disappear locally. The same eventId is written onto every new row below so the next
            // refresh finds them.
            noSpeakerDao.query().equal(Speaker_.eventId, eventId).build().remove()
            socialNetworkDAO.query().equal(SpeakerSocialNetwork_.eventId, eventId).build().remove()
            webAddressesDAO.query().equal(SpeakerWeb_.eventId, eventId).build().remove()

            speakerList?.speakerList?.let {

                for (i in it) {
                    i.eventId = eventId

                    // Each URL string becomes its own SpeakerWeb row linked by speakerId and
                    // eventId. For example, a speaker with two URLs yields two rows.
                    for (j in i.url) {

                        val web = SpeakerWeb()
                        web.url = j
                        web.speakerId = i.id
                        web.eventId = eventId

                        webAddresses.add(web)
                    }
                    for (j in i.socialNetworks) {
                        j.apply {
                            speakerId = i.id
                            this.eventId = eventId
                        }
                    }
                    // Social networks are saved per speaker inside the loop, while web addresses
                    // are collected and saved in one batch afterwards.
                    socialNetworkDAO.put(i.socialNetworks)
                }
            }

            noSpeakerDao.put(speakerList.speakerList)
            webAddressesDAO.put(webAddresses)
            call.onSuccess(true)

        } catch (ioException: IOException) {
            call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (jsonException: JSONException) {
            call.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (networkException: NetworkException) {
            call.onError(networkException)
        } catch (specialStatusException: SpecialStatusException) {
            call.onError(specialStatusException)
        }
        catch(e: Exception){
            Timber.e(e)
            call.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    // --- User Profile ---

    fun sendInformation(context: Context, email: String): NetworkCall<Boolean> {

        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {

                val body = FormBody.Builder()
                    .add("email", email)
                    .build()

                val jsonString = retrieveDataPost("https://backend.example/client/api/user/sendEmailData", body, getAuthorizationHeader(context))
                val statusMessage = getStatusMessage(jsonString)

                // onSuccess fires only when getStatusMessage returns non-null. For a null result,
                // neither onSuccess nor onError is called.
                statusMessage?.let {
                    networkCall.onSuccess(true)
                }

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            } catch (specialStatusException: SpecialStatusException) {
                networkCall.onError(specialStatusException)
            }
        }
        return networkCall
    }

    fun deleteAccountSendingInfo(context: Context, email: String?): NetworkCall<Boolean> {

        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {

                // A null or empty email sends the DELETE with an empty body instead of an email
                // field.
                val bodyData = if (!email.isNullOrEmpty()) {
                    FormBody.Builder()
                        .add("email", email)
                        .build()
                } else {
                    Util.EMPTY_REQUEST
                }

                val jsonString =
                    retrieveDataDelete("https://backend.example/client/api/user", bodyData, getAuthorizationHeader(context))
                // The returned data is unused. onSuccess is reached only if this call returns
                // without throwing.
                successRequest(jsonString)
                networkCall.onSuccess(true)

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            } catch (specialStatusException: SpecialStatusException) {
                networkCall.onError(specialStatusException)
            }
        }
        return networkCall
    }

    // --- Subscriptions ---


    fun subscribeToNotification(context: Context, isChecked: Boolean, event: Event): NetworkCall<Boolean> {

        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {
                val subscriptionsUrl = "https://backend.example/client/api/events/${event.id}/alertSwitch"

                val body = FormBody.Builder()
                    .add("allowAlerts", isChecked.toString())
                    .build()

                // The server is updated first. If it throws, no topic subscription or stored flag
                // below has changed yet.
                retrieveDataPost(subscriptionsUrl, body, getAuthorizationHeader(context))

                val sessionDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(
                    Session::class.java)
                // Only this event's sessions with favorite equal to 1 follow the event-level
                // switch; other sessions keep their topics.
                var favoriteSessions = sessionDAO.query().equal(Session_.eventId, event.id)
                    .equal(Session_.favorite, 1).build().find()

                // The switch applies to each favorite session's topic and to the event's own
                // topic, in the same direction.
                if (isChecked) {
                    favoriteSessions.forEach {
                        firebaseSubcribe(it.topic)
                        it.notificationsEnabled = true
                    }
                    firebaseSubcribe(event.topic)
                } else {
                    favoriteSessions.forEach {
                        firebaseUnsubscribe(it.topic)
                        it.notificationsEnabled = false
                    }
                    firebaseUnsubscribe(event.topic)
                }

                val eventDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                // This changes the Event instance passed in, so the caller's object reflects the
                // new flag as well as the stored row.
                event.notificationsEnabled = isChecked
                eventDAO.put(event)
                sessionDAO.put(favoriteSessions)

                networkCall.onSuccess(true)

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            }
        }

        return networkCall
    }

    // --- Profile ---

    fun changePassword(context: Context, oldPassword: String, newPassword: String): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {

                val postBody = FormBody.Builder()
                    .add("old_password", oldPassword)
                    .add("new_password", newPassword)
                    .build()

                successRequest(retrieveDataPut("https://backend.example/client/api/user/password", postBody, getAuthorizationHeader(context)))
                networkCall.onSuccess(true)

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            }
        }
        return networkCall
    }

    // --- User Account ---

    fun updateUser(
        context: Context,
        name: String,
        lastName: String,
        email: String,
        loginType: Int,
        socialId: String,
        socialToken: String,
        extraFormFields: List<Pair<String, String>>
    ): NetworkCall<Boolean> {

        val networkCall = NetworkCall<Boolean>()

        executor.submit(Runnable {

            try {

                val postBody = FormBody.Builder()
                    .add("name", name)
                    .add("last_name", lastName)
                    .add("id_device", context.prefs().getFirebaseToken())
                    .add("os_device", "2")

                // This is the device language code only, without region. For example, a Spanish
                // locale sends "es".
                val isoLang = Locale.getDefault().language

                postBody.add("language", isoLang)

                // The email field is left out entirely when it is blank, rather than sent empty.
                if (email.isNotBlankOrEmpty()) {
                    postBody.add("email", email)
                }

                // Extra fields are appended after the fixed ones. A name that repeats one already
                // added is sent twice, since FormBody keeps duplicates.
                for (pair in extraFormFields) {
                    postBody.add(pair.first, pair.second)
                }

                // Social logins also send their credentials
                when (loginType) {
                    // Only loginType values 3 and 2 add user_id and token_auth; every other value
                    // sends no social credentials.
                    3,
                    2 -> {
                        postBody.add("user_id", socialId)
                        postBody.add("token_auth", socialToken)
                    }
                    else -> {}
                }

                val successData = successRequest(retrieveDataPut(
                    "https://backend.example/client/api/user",
                    postBody.build(),
                    getAuthorizationHeader(context)
                ))

                // Only the "user" member of the response is stored. A response that is not a JSON
                // object raises JSONException and is reported as a server error.
                context.storeUserData(safeString(JSONObject(successData), "user"))
                networkCall.onSuccess(true)

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            } catch (specialStatusException: SpecialStatusException) {
                networkCall.onError(specialStatusException)
            } catch (jsonSyntaxException: JsonSyntaxException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            }
        })

        return networkCall
    }

    // --- Alerts ---

    fun readAlert(context: Context, eventId: Long, alertId: Long): NetworkCall<Boolean> {

        val networkCall = NetworkCall<Boolean>()

        executor.submit(Runnable {

            try {

                val fullUrl = StringBuilder()
                    .append("https://backend.example/client/api/events/")
                    .append(eventId)
                    .append("/alerts/")
                    .append(alertId)
                    .toString()

                val postBody = FormBody.Builder()
                    .add("viewed", "1")
                    .build()

                // The server must accept the change before the local alert is marked viewed.
                successRequest(retrieveDataPut(fullUrl, postBody, getAuthorizationHeader(context)))

                val alertDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(Alert::class.java)

                // If this alert is not stored locally, nothing is saved, but success is still
                // reported because the server already accepted it.
                val alertEntity = alertDAO.get(alertId)

                alertEntity?.let {
                    it.viewed = 1
                    alertDAO.put(it)
                }

                networkCall.onSuccess(true)
            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            }
            catch(e: Exception){
                Timber.e(e)
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            }
        })

        return networkCall
    }

    // Sessions

    fun confirmSessionRegistration(context: Context, eventId: Long, sessionId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()

        // The task reports through the same networkCall that is returned here, so callers attach
        // their handling to that object.
        executor.submit(Runnable {

            confirmSessionRegistrationTask(eventId, sessionId, context, networkCall)
        })

        return networkCall
    }
}
