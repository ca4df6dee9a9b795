/*
 * Talks to the event backend over HTTP and mirrors what it returns into the ObjectBox store of
 * EventtoApplication. Most public methods create a NetworkCall, submit their work to a cached
 * thread pool and return the call at once; fetchTrivia, fetchTriviaDetails,
 * fetchNavigationViewConfig, fetchQuestions, submitQuestion and toggleQuestionLike do all their
 * work on the calling thread instead. Most requests go through a retrieveData helper, which adds
 * fixed device headers and wraps the reply in a JSON envelope through buildResponseString;
 * successRequest unwraps it, returning the resultset or throwing by status code. Tasks turn those
 * failures into a NetworkException with a localized message.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import io.objectbox.Box
import io.objectbox.kotlin.query
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URL
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneId
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.Pair
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.data.model.Alert
import mx.com.lormetro.eventtoapp.data.model.AlertList
import mx.com.lormetro.eventtoapp.data.model.Alert_
import mx.com.lormetro.eventtoapp.data.model.CategoriesList
import mx.com.lormetro.eventtoapp.data.model.Comment
import mx.com.lormetro.eventtoapp.data.model.CommentList
import mx.com.lormetro.eventtoapp.data.model.Comment_
import mx.com.lormetro.eventtoapp.data.model.Contact
import mx.com.lormetro.eventtoapp.data.model.ContactList
import mx.com.lormetro.eventtoapp.data.model.Contact_
import mx.com.lormetro.eventtoapp.data.model.DirectPositionsResponse
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurvey
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyDataResponse
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurvey_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveysResponse
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.EventFile
import mx.com.lormetro.eventtoapp.data.model.EventFileList
import mx.com.lormetro.eventtoapp.data.model.EventFile_
import mx.com.lormetro.eventtoapp.data.model.EventImage
import mx.com.lormetro.eventtoapp.data.model.EventLink
import mx.com.lormetro.eventtoapp.data.model.EventLinkList
import mx.com.lormetro.eventtoapp.data.model.EventLink_
import mx.com.lormetro.eventtoapp.data.model.EventList
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.Event_
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.FlightList
import mx.com.lormetro.eventtoapp.data.model.Flight_
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.data.model.GalleryPhotoResponse
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto_
import mx.com.lormetro.eventtoapp.data.model.GetNavigationViewConfigResponse
import mx.com.lormetro.eventtoapp.data.model.GetQuestionsResponse
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.HotelList
import mx.com.lormetro.eventtoapp.data.model.Hotel_
import mx.com.lormetro.eventtoapp.data.model.Note
import mx.com.lormetro.eventtoapp.data.model.Note_
import mx.com.lormetro.eventtoapp.data.model.NotesList
import mx.com.lormetro.eventtoapp.data.model.Participant
import mx.com.lormetro.eventtoapp.data.model.Participant_
import mx.com.lormetro.eventtoapp.data.model.PlaceInterestImage
import mx.com.lormetro.eventtoapp.data.model.PlaceInterestImage_
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest_
import mx.com.lormetro.eventtoapp.data.model.PlaceTimeTable
import mx.com.lormetro.eventtoapp.data.model.PlaceTimeTable_
import mx.com.lormetro.eventtoapp.data.model.PlacesList
import mx.com.lormetro.eventtoapp.data.model.Position
import mx.com.lormetro.eventtoapp.data.model.PostQuestionResponse
import mx.com.lormetro.eventtoapp.data.model.Prize
import mx.com.lormetro.eventtoapp.data.model.Prize_
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.data.model.Question_
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigResponse
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionCategory
import mx.com.lormetro.eventtoapp.data.model.SessionCategory_
import mx.com.lormetro.eventtoapp.data.model.SessionFile
import mx.com.lormetro.eventtoapp.data.model.SessionFile_
import mx.com.lormetro.eventtoapp.data.model.SessionImage
import mx.com.lormetro.eventtoapp.data.model.SessionImage_
import mx.com.lormetro.eventtoapp.data.model.SessionLink
import mx.com.lormetro.eventtoapp.data.model.SessionLink_
import mx.com.lormetro.eventtoapp.data.model.SessionList
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey_
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.SpeakerList
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb_
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.data.model.Sponsor
import mx.com.lormetro.eventtoapp.data.model.SponsorFile
import mx.com.lormetro.eventtoapp.data.model.SponsorFile_
import mx.com.lormetro.eventtoapp.data.model.SponsorList
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork_
import mx.com.lormetro.eventtoapp.data.model.Sponsor_
import mx.com.lormetro.eventtoapp.data.model.SsoExchangeResult
import mx.com.lormetro.eventtoapp.data.model.Survey
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.SurveyList
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.Survey_
import mx.com.lormetro.eventtoapp.data.model.SurveysResponse
import mx.com.lormetro.eventtoapp.data.model.Ticket
import mx.com.lormetro.eventtoapp.data.model.TicketList
import mx.com.lormetro.eventtoapp.data.model.Ticket_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.TransportList
import mx.com.lormetro.eventtoapp.data.model.Transport_
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer_
import mx.com.lormetro.eventtoapp.data.model.TriviaDetailsResponse
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion_
import mx.com.lormetro.eventtoapp.data.model.TriviaResponse
import mx.com.lormetro.eventtoapp.data.model.Trivia_
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyDetailsResponse
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey_
import mx.com.lormetro.eventtoapp.data.model.VoteSurveysResponse
import mx.com.lormetro.eventtoapp.util.FileNameSanitizer
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.firebaseSubcribe
import mx.com.lormetro.eventtoapp.util.firebaseUnsubscribe
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.removeData
import mx.com.lormetro.eventtoapp.util.safeString
import mx.com.lormetro.eventtoapp.util.storeUserData
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.EMPTY_REQUEST
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

// Remote calls of the app; each one runs on a background executor and reports through a NetworkCall.
/**
 * Every public call returns its NetworkCall at once and reports later from a worker thread of this
 * pool, never from the caller's thread.
 *
 * Each public call starts its work on a shared pool and returns its NetworkCall at once. The
 * result arrives later through onSuccess or onError, invoked on a pool thread.
 *
 * Every public method returns its NetworkCall and reports the outcome through onSuccess or
 * onError.
 */
object NetworkLibrary : Configs {

    /**
     * Each of these is a getter, not a stored value, so it is rebuilt from Configs.API on every
     * read. DELETE_ACCOUNT, GET_USER and REGISTER share one path, as do LOGIN and LOGOUT, and
     * RECOVER and UPDATE_PASSWORD; the HTTP method used by the calling code tells them apart.
     */
    private val DELETE_ACCOUNT_URL get() = "${Configs.API}/user"
    private val FETCH_EVENTS_URL get() = "${Configs.API}/events"
    private val GET_USER_URL get() = "${Configs.API}/user"
    private val LOGIN_URL get() = "${Configs.API}/user/auth"
    private val LOGOUT_URL get() = "${Configs.API}/user/auth"
    private val RECOVER_URL get() = "${Configs.API}/user/password"
    private val REGISTER_URL get() = "${Configs.API}/user"
    private val RESEND_VERIFICATION_URL get() =
        "${Configs.API}/user/resendEmailVerification"
    private val SEND_INFORMATION_URL get() =
        "${Configs.API}/user/sendEmailData"
    private val UPDATE_PASSWORD_URL get() = "${Configs.API}/user/password"

    /**
     * Media type for the String-body overloads of retrieveDataPost and retrieveDataDelete; the
     * literal is well formed, so toMediaTypeOrNull returns a real value.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * Names of the two keys of the envelope that buildResponseString writes around every reply.
     */
    private const val REQUEST_SERVER_RESPONSE = "server_response"
    private const val REQUEST_STATUS_CODE = "request_status_code"

    /**
     * A cached pool reuses idle threads and starts new ones with no upper limit, so submitted
     * tasks run at the same time. Two refreshes of the same data can therefore interleave their
     * removals and puts.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /** Handler para postear callbacks en el Main thread. */
    val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Created on the first request from OkHttpClientProvider and shared by every later call; the
     * default lazy delegate is synchronized, so concurrent first uses still get one client.
     */
    private val okhttpClient: OkHttpClient by lazy { OkHttpClientProvider() }
    /**
     * Accessor through which the retrieveData helpers reach the shared client.
     */
    @JvmName("sharedOkhttpClient")
    private fun getOkhttpClient(): OkHttpClient = okhttpClient
    /**
     * A default Gson, built on first use, with no type adapters registered; every fromJson and
     * toJson in this object goes through it.
     */
    internal val gson: Gson by lazy { GsonBuilder().create() }

    // User Methods

    fun exchangeSsoTokenDirect(
        context: Context,
        token: String,
        clientCode: String,
        deviceId: String
    ): NetworkCall<SsoExchangeResult> {

        // Exchanges an SSO token for a session. Unlike the other calls, it posts JSON with its own
        // headers straight through okhttpClient and reads the body without the envelope. A
        // rejected or unusable reply is reported through onSuccess with success = false, and only
        // transport, parse or unexpected errors go to onError.
        val call = NetworkCall<SsoExchangeResult>()

        executor.submit {
            // Every path below ends in exactly one onSuccess or onError call.
            try {

                val url = "${Configs.API}/auth/sso/exchange"

                // JSONObject escapes the three values, so quotes and non-ASCII characters are sent
                // as they are, unlike the String overloads of retrieveDataPost, which strip
                // non-ASCII.
                val jsonBody = JSONObject().apply {
                    put("token", token)
                    put("clientCode", clientCode)
                    put("deviceId", deviceId)
                }

                val body = jsonBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                // The headers are set by hand because this request skips the retrieveData helpers;
                // Device-Id is sent only by this call.
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("Device-Os", "1")
                    .addHeader("Device-Id", deviceId)
                    .addHeader("App-Version", "2.12.1")
                    .addHeader("Language", Locale.getDefault().language)
                    .build()

                // execute blocks this pool thread until the reply arrives; an unreachable host
                // raises IOException, reported as error_contacting_server.
                val response = okhttpClient.newCall(request).execute()
                // string() reads and closes the body; a missing body becomes an empty string,
                // which the next check treats as a failure.
                val rawBody = response.body?.string().orEmpty()

                Timber.tag("SSO_DEBUG").d("HTTP ${response.code} bodyLen=${rawBody.length}")

                // Any non-2xx status or blank body ends here as success = false rather than as an
                // error, so callers have to check the flag.
                if (!response.isSuccessful || rawBody.isBlank()) {
                    call.onSuccess(
                        SsoExchangeResult(
                            success = false
                        )
                    )
                    // return@submit leaves only the submitted lambda; the NetworkCall was already
                    // handed back to the caller.
                    return@submit
                }

                // The body must be a bare JSON object; other text throws JSONException, reported
                // as server_error.
                val json = JSONObject(rawBody)

                // Three spellings of the result key are tried in this order, and the first that
                // holds an object is used.
                val resultSet = when {
                    json.optJSONObject("resultset") != null -> json.optJSONObject("resultset")
                    json.optJSONObject("resultSet") != null -> json.optJSONObject("resultSet")
                    json.optJSONObject("result_set") != null -> json.optJSONObject("result_set")
                    else -> null
                } ?: run {
                    Timber.tag("SSO_DEBUG").e("resultset null. body=$rawBody")
                    call.onSuccess(
                        SsoExchangeResult(
                            success = false
                        )
                    )
                    return@submit
                }

                // Falls back to "token", then "access_token", when "_token" is missing
                val serverToken = runCatching { resultSet.getString("_token") }.getOrElse {
                    resultSet.optString("token", "")
                        .ifBlank { resultSet.optString("access_token", "") }
                }

                // User data may sit under user or User; a value that is not an object gives null
                // from both lookups.
                val userJson = runCatching { resultSet.getJSONObject("user") }.getOrNull()
                    ?: resultSet.optJSONObject("User")

                // currentEventId falls back to 0 when neither key is present or the value cannot
                // be read as a number.
                val currentEventId = when {
                    resultSet.has("currentEventId") -> resultSet.optLong("currentEventId", 0L)
                    resultSet.has("current_event_id") -> resultSet.optLong("current_event_id", 0L)
                    else -> 0L
                }

                // A reply without token or user still reports the currentEventId it found, with
                // success = false, and writes nothing to prefs.
                if (serverToken.isNullOrBlank() || userJson == null) {
                    Timber.tag("SSO_DEBUG").e(
                        "Token vacío o user null. " +
                                "tokenLen=${serverToken?.length ?: 0}, userNull=${userJson == null}. " +
                                "resultset=$resultSet"
                    )
                    call.onSuccess(
                        SsoExchangeResult(
                            success = false,
                            currentEventId = currentEventId
                        )
                    )
                    return@submit
                }

                // Prefs change only after both token and user were found; this path always stores
                // loginType 1.
                context.prefs().accessToken = serverToken
                context.prefs().loginType = 1
                context.prefs().currentEventId = currentEventId
                Timber.tag("SSO_DEBUG").d("Token guardado en prefs")
                Timber.tag("SSO_DEBUG").d("LoginType guardado: ${context.prefs().loginType}")

                // The user object is handed to storeUserData as JSON text.
                context.storeUserData(userJson.toString())

                // Any social id and token left from an earlier login are blanked.
                context.prefs().socialId = ""
                context.prefs().socialToken = ""

                // Only this branch puts the token into the result.
                call.onSuccess(
                    SsoExchangeResult(
                        success = true,
                        accessToken = serverToken,
                        currentEventId = currentEventId
                    )
                )

            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: Exception) {
                // Anything else, such as a runtime failure while writing prefs or user data, is
                // logged and reported as server_error.
                Timber.e(e)
                call.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }

        return call
    }

    /**
     * Signs in and reports an Int: 2 when the server accepts, 1 when successRequest raises
     * SpecialStatusException (server status 4); other failures go to onError. Prefs are written
     * only in the first case.
     */
    fun login(
        context: Context,
        loginType: Int,
        email: String = "",
        password: String = "",
        socialId: String = "",
        socialToken: String = ""
    ): NetworkCall<Int> {
        val call = NetworkCall<Int>()
        // The task runs on a pool thread; the caller gets the NetworkCall back before the request
        // is sent.
        executor.submit {
            try {
                // The form starts with the firebase token as device id, os_device 2 and the locale
                // language. loginType 0 is sent as type_login 1, any other value as itself.
                val requestBody = FormBody.Builder()
                    .add("id_device", context.prefs().firebaseToken)
                    .add("os_device", "2").add("language", Locale.getDefault().language)
                    .add("type_login", if (loginType == 0) "1" else "$loginType")
                // Types 0 and 1 authenticate with email and password, any other type with the
                // social user id and token. Example: loginType 2 sends user_id and token_auth and
                // no password.
                if (loginType == 0 || loginType == 1) {
                    requestBody.add("email", email).add("password", password)
                } else {
                    requestBody.add("user_id", socialId).add("token_auth", socialToken)
                }
                // The RequestBody overload of retrieveDataPost is used, so form values go out
                // without ASCII folding.
                val strResponse = successRequest(
                    retrieveDataPost(LOGIN_URL, requestBody.build())
                )
                // Guest data is cleared only after the server accepted the login, so a failed
                // attempt keeps the guest session.
                if (context.isGuest()) context.removeData()
                val dataObj = JSONObject(strResponse)
                // optString gives an empty string when user is missing, and that empty text is
                // what storeUserData receives.
                val strUser = dataObj.optString("user")
                val token = dataObj.safeString("_token")
                context.prefs().accessToken = token
                context.storeUserData(strUser)
                // The caller's loginType is stored, so 0 stays 0 locally although the server was
                // told 1.
                context.prefs().loginType = loginType
                context.prefs().socialId = socialId
                context.prefs().socialToken = socialToken
                call.onSuccess(2)
            } catch (e: IOException) {
                // IOException here covers unreachable hosts, 5xx replies thrown by
                // buildResponseString and 4xx envelopes rejected by successRequest; all are shown
                // as error_contacting_server.
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                // JSONException means the reply text was not the JSON this code reads.
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                // A NetworkException already carries the server's status message and is passed on
                // unchanged.
                call.onError(e)
            } catch (e: SpecialStatusException) {
                // Status 4 counts as a success with value 1, and nothing is stored.
                call.onSuccess(1)
            }
        }
        return call
    }

    /**
     * Creates an account and signs in with it. Form fields go in this order: name, last_name,
     * optional email, the extra fields, device data, then password for loginType 1 or social
     * credentials for any other type.
     */
    fun register(
        context: Context,
        name: String,
        lastName: String,
        email: String,
        password: String,
        loginType: Int,
        socialId: String,
        socialToken: String,
        extraFormFields: List<Pair<String, String>>? = null,
    ): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                    .add("name", name)
                    .add("last_name", lastName)
                // email is added only when isNotBlankOrEmpty holds; otherwise the field is left
                // out rather than sent empty.
                if (email.isNotBlankOrEmpty()) {
                    requestBody.add("email", email)
                }
                // Extra fields are added as given; a key the form already uses is sent twice,
                // since FormBody keeps every pair.
                extraFormFields?.forEach { (key, value) ->
                    requestBody.add(key, value)
                }
                requestBody
                    .add("id_device", context.prefs().firebaseToken)
                    .add("os_device", "2").add("language", Locale.getDefault().language)
                    .add("type_login", "$loginType")
                // Unlike login, only type 1 sends a password here; type 0 would send the social
                // fields.
                if (loginType == 1) {
                    requestBody.add("password", password)
                } else {
                    requestBody.add("user_id", socialId)
                    requestBody.add("token_auth", socialToken)
                }
                val strResponse = successRequest(retrieveDataPost(REGISTER_URL, requestBody.build()))
                // As in login, guest data is cleared only once the server accepted the request.
                if (context.isGuest()) context.removeData()
                val dataObj = JSONObject(strResponse)
                val strUser = dataObj.safeString("user")
                val token = dataObj.safeString("_token")
                // Token, user and login details are stored the same way as after login, with the
                // user read through safeString.
                context.prefs().accessToken = token
                context.storeUserData(strUser)
                context.prefs().loginType = loginType
                context.prefs().socialId = socialId
                context.prefs().socialToken = socialToken
                call.onSuccess(true)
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

    /**
     * Asks the server to start password recovery for the email; nothing is stored, and success
     * only means the server answered with status 0.
     */
    fun recoverPassword(context: Context, email: String): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                    .add("email", email).add("language", Locale.getDefault().language)
                successRequest(retrieveDataPost(RECOVER_URL, requestBody.build()))
                call.onSuccess(true)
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

    /**
     * Request Methods
     */
    fun logout(context: Context): NetworkCall<Boolean> {
        // Signs out on the server, then drops the messaging topics of every stored event and
        // session whose notificationsEnabled is set. The stored flags, records and prefs stay as
        // they are.
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                // The String overload with no JSON sends a DELETE through OkHttp's delete(), with
                // an empty body and the stored token as Authorization.
                successRequest(retrieveDataDelete("${Configs.API}/user/auth", headers = getAuthorizationHeader(context)))
                // Topics are dropped only after the server confirmed the logout, so a failed
                // request leaves every subscription in place.
                var notificationList: List<Event> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                        .query().equal(Event_.notificationsEnabled, true).build().find()
                for (event in notificationList) {
                    firebaseUnsubscribe(event.topic)
                }
                // Session topics are handled separately from event topics, each by its own stored
                // flag.
                var notificationSessionList: List<Session> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
                        .query().equal(Session_.notificationsEnabled, true).build().find()
                for (session in notificationSessionList) {
                    firebaseUnsubscribe(session.topic)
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
            }
        }
        return networkCall
    }

    /**
     * Marks a session as favorite on the server (isFavourite 1) or not (any other value), then
     * mirrors it locally: the favorite value, the topic subscription and notificationsEnabled all
     * follow isFavourite. Example: 1 subscribes and sets the flag true; 0 or 2 unsubscribe and set
     * it false.
     */
    fun setFavouriteSession(context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                        .add("sessionID", sessionId.toString())
                        .add("favorite", isFavourite.toString())
                        .build()
                // Event id goes into the path and session id into the form, both as decimal text.
                successRequest(retrieveDataPost("${Configs.API}/events/" + eventId + "/sessions/favorite",
                        requestBody, getAuthorizationHeader(context)))
                val sessionBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
                val session = sessionBox[sessionId]
                session.favorite = isFavourite
                // The topic comes from the caller, not from the stored session.
                if (isFavourite == 1) {
                    firebaseSubcribe(topic)
                } else {
                    firebaseUnsubscribe(topic)
                }
                // favorite and notificationsEnabled are changed together and written in the one
                // put below.
                session.notificationsEnabled = isFavourite == 1
                sessionBox.put(session)
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                // Status 4 is reported as authentication_error.
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return networkCall
    }

    /**
     * Tells the server the user entered the event; nothing is stored locally.
     */
    fun setFirstTime(context: Context, eventId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder().add("idEvent", eventId.toString()).build()
                successRequest(retrieveDataPost("${Configs.API}/events/enter", requestBody, getAuthorizationHeader(context)))
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return networkCall
    }

    /**
     * Asks the server to resend the verification email. The call resolves to the String overload
     * of retrieveDataPost with no JSON, so "{}" is posted as the body.
     */
    fun resendVerificationEmail(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                successRequest(retrieveDataPost("${Configs.API}/user/resendEmailVerification",
                        headers = getAuthorizationHeader(context)))
                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return networkCall
    }

    /**
     * Reloads the signed-in user and passes the user part of the resultset to storeUserData;
     * status 4 is handed on as the raw SpecialStatusException.
     */
    fun fetchUser(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                val jsonObject = JSONObject(successRequest(retrieveDataGet("${Configs.API}/user", getAuthorizationHeader(context))))
                context.storeUserData(jsonObject.safeString("user"))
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

    /**
     * Replaces the stored event list with the server's. Events missing from the reply are removed
     * with their related records by removeEvents; every listed event is then put, its topic
     * subscribed when notificationsEnabled is set, and its images and social networks rebuilt.
     */
    fun fetchEvents(context: Context): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                val eventList = gson.fromJson(successRequest(retrieveDataGet("${Configs.API}/events", getAuthorizationHeader(context))), EventList::class.java)
                val eventsBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                // Keep the order in which the server lists the events
                for ((i, event) in eventList.eventList.withIndex()) {
                    // Orders start at 0: a reply listing events 7, 3 and 9 gives them orders 0, 1
                    // and 2.
                    event.order = i
                }
                // Must run before the put, because removeEvents compares the stored events with
                // this list; it also empties every EventImage and EventSocialNetwork, which the
                // loop below recreates for each listed event.
                removeEvents(eventList.eventList, context)
                eventsBox.put(eventList.eventList)
                // The same list is walked again after the put, now for topics and child rows.
                eventList.eventList?.let {
                    for (event in it) {
                        var id = event.id

                        // Only events whose alerts are on are subscribed, so a switched-off event
                        // stays unsubscribed.
                        if (event.notificationsEnabled) {
                            firebaseSubcribe(event.topic)
                        }

                        // Images come as plain strings; each becomes its own EventImage row
                        // pointing back to the event id.
                        var eventImageList = ArrayList<EventImage>()
                        for (img in event.images) {
                            val eventImage = EventImage()
                            eventImage.image = img
                            eventImage.eventId = id
                            eventImageList.add(eventImage)
                        }
                        (context.applicationContext as EventtoApplication).boxStore.boxFor(EventImage::class.java).put(eventImageList)

                        // Social networks are copied into new EventSocialNetwork rows carrying the
                        // network, its type and the event id.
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
                // Any other exception is logged and reported as server_error.
                Timber.e(exception)
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return networkCall
    }

    // Removes stored events that are not in eventList, together with their related records.
    private fun removeEvents(eventList: List<Event>, context: Context) {
        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(EventSocialNetwork::class.java).removeAll()
        (context.applicationContext as EventtoApplication).boxStore
                .boxFor(EventImage::class.java).removeAll()
        // Ids the server still lists; the two removeAll calls above have already emptied the image
        // and social network boxes for every event.
        val eventIds = ArrayList<Long>()
        for (event in eventList) {
            eventIds.add(event.id)
        }
        val boxEvent: Box<Event> = (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Event::class.java)
        // filter runs in memory over all stored events and keeps those whose id the server no
        // longer lists. Example: stored 3, 4 and 5 with server 3 and 5 leaves event 4.
        val events: MutableList<Event> = boxEvent
                .query()
                .filter { element -> !eventIds.contains(element.id) }
                .build()
                .find()
        // Turned into a LongArray for the in() conditions that follow.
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

        // Sessions of removed events are collected so their images, speakers and files can be
        // removed by session id before the sessions themselves.
        val boxSession: Box<Session> = (context.applicationContext as EventtoApplication).boxStore
                .boxFor(Session::class.java)

        // Another in-memory filter, this time over all stored sessions, keeping those of removed
        // events.
        val sessionsToDelete: MutableList<Session> = boxSession.query()
                .filter { element -> eventsToDelete.contains(element.eventId) }
                .build()
                .find()

        // Session ids for the in() conditions on the three session child boxes.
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

        // Events go last, after every kind of dependent row handled above.
        boxEvent.remove(events)
    }


    /**
     * Fetches the terms link and returns the termsLink value of the resultset; no Authorization
     * header is sent.
     */
    fun getTermsAndConditions(context: Context): NetworkCall<String> {
        val result = NetworkCall<String>()
        executor.submit {
            try {
                val endpoint = "${Configs.API}/terms/link"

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

    /**
     * Stores the event's alerts with their times in milliseconds. Stored alerts are not removed
     * first; the received list is only put.
     */
    fun fetchAlerts(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit {
            try {
                val endpoint = "${Configs.API}/events/$eventId/alerts"

                val jsonString = successRequest(retrieveDataGet(endpoint, getAuthorizationHeader(context)))
                val alerts = gson.fromJson(jsonString, AlertList::class.java)
                // Alert times are converted from seconds to milliseconds.
                alerts?.run {
                    // map is used for its side effect of multiplying each time by 1000, e.g. 90
                    // becomes 90000.
                    alertList?.map { alert -> alert.time *= 1000 }
                }
                (context.applicationContext as EventtoApplication).boxStore
                        .boxFor(Alert::class.java)
                        .put(alerts.alertList)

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
     * Runs fetchSessionsTask on the shared executor and returns the NetworkCall it completes.
     */
    fun fetchSessions(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit {
            fetchSessionsTask(eventId, context, result)
        }
        return result
    }

    /**
     * Replaces the event's sessions and, for each received session, its links, images, speaker
     * links and files. Sessions are removed by event id, so a session the server dropped
     * disappears; child rows are cleared only per received session.
     */
    private fun fetchSessionsTask(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "${Configs.API}/events/$eventId/sessions"
            val jsonString = retrieveDataGet(urlStr, getAuthorizationHeader(context))
            val json = successRequest(jsonString)

            val sessionList = gson.fromJson(json, SessionList::class.java)

            val sessionBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
            // Alerts count as on unless the stored event has them switched off: a missing event
            // gives null, and null != false is true.
            val eventAlertsOn = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)[eventId]?.notificationsEnabled != false

            //Delete existing
            sessionBox.query().equal(Session_.eventId, eventId).build().remove()

            // Each session gets the event id and a day key from TimeUtils.dateNoTime applied to
            // dateFrom, stored as epoch seconds.
            sessionList?.sessionList?.forEach {
                it.eventId = eventId
                it.dateFromTZ = TimeUtils.dateNoTime(it.dateFrom).toEpochSecond()

                // Sessions already marked favorite (1) get their messaging topic subscribed on
                // every refresh, unless their event's alerts are switched off.
                if (it.favorite == 1 && eventAlertsOn) {
                    firebaseSubcribe(it.topic)
                }
            }
            sessionBox.put(sessionList.sessionList)

            // Child rows are handled per received session: each kind is removed by session id and
            // then rebuilt from the reply.
            sessionList?.sessionList?.forEach { session ->
                val sessionId = session.id
                //Delete existing links
                val linkbox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionLink::class.java)
                linkbox.query().equal(SessionLink_.sessionId, sessionId).build().remove()
                // Links are copied into new SessionLink rows, so only title and url are kept.
                val linkList = ArrayList<SessionLink>()
                for (m in session.links.indices) {
                    val link = session.links[m]
                    val link2 = SessionLink()
                    link2.sessionId = sessionId
                    link2.title = link.title
                    link2.url = link.url
                    linkList.add(link2)
                }
                val linkbbox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionLink::class.java)
                linkbbox.put(linkList)

                //Delete existing images
                val imageBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionImage::class.java)
                imageBox.query().equal(SessionImage_.sessionId, sessionId).build().remove()
                // Each image string becomes a SessionImage row for the session.
                val imageList = ArrayList<SessionImage>()
                for (m in session.images.indices) {
                    val image = session.images[m]
                    val sessionImage = SessionImage()
                    sessionImage.image = image
                    sessionImage.sessionId = sessionId
                    imageList.add(sessionImage)
                }
                val imagebox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionImage::class.java)
                imagebox.put(imageList)

                //Delete existing speakerId
                val speakerList = ArrayList<SessionSpeaker>()
                val speakerbox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionSpeaker::class.java)
                speakerbox.query().equal(SessionSpeaker_.sessionId, sessionId).build().remove()

                for (m in session.speakers.indices) {
                    // Each speakers entry is turned into a Long id with toLong() and linked to the
                    // session through a SessionSpeaker row.
                    val speakerId = session.speakers[m].toLong()
                    val sessionSpeaker = SessionSpeaker()
                    sessionSpeaker.speakerId = speakerId
                    sessionSpeaker.sessionId = sessionId
                    speakerList.add(sessionSpeaker)
                }

                speakerbox.put(speakerList)

                //Delete existing files
                val filebox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionFile::class.java)
                filebox.query().equal(SessionFile_.sessionId, sessionId).build().remove()

                // Files are stored as the received objects once their sessionId is set.
                for (m in session.files.indices) {
                    val sessionFile = session.files[m]
                    sessionFile.sessionId = sessionId
                }

                filebox.put(session.files)

            }

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: Exception) {
            // Any other exception is logged and reported as server_error.
            Timber.e(e)
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun fetchItinerary(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { fetchItineraryTask(eventId, context, result) }
        return result
    }

    /**
     * Loads the user's itinerary for the event and replaces the stored flights, hotels and
     * transports of that event, each kind removed by event id just before its new rows are built.
     * The same itinerary text is parsed three times, once per list type.
     */
    private fun fetchItineraryTask(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "${Configs.API}/events/$eventId/users/itinerary"
            val jsonString = retrieveDataGet(urlStr, getAuthorizationHeader(context))
            // Only the itinerary member of the resultset is kept; optString gives an empty string
            // when it is missing.
            val json = JSONObject(successRequest(jsonString)).optString("itinerary")

            val flightsList = gson.fromJson(json, FlightList::class.java)

            val flightBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Flight::class.java)

            //Delete existing
            flightBox.query().equal(Flight_.eventId, eventId).build().remove()

            // Observation title and description are flattened onto each record, and the event id
            // is set.
            flightsList?.flightList?.forEach {
                it.observationTitle = it.observation.title
                it.observationDescription = it.observation.description
                it.eventId = eventId

                val departureDate = it.departureDate

                // ZoneId.of throws a DateTimeException on an unknown zone id, which the final
                // catch reports as server_error.
                val zoneId = ZoneId.of(it.timezone)
                // dateTZ is the epoch second TimeUtils.dateNoTime gives for the departure date in
                // the flight's own zone, not the device zone.
                it.dateTZ = TimeUtils.dateNoTime(departureDate, zoneId).toEpochSecond()
            }
            // The flights are put only after the loop, so a zone failure stores none of this
            // reply's flights, while the old ones are already removed.
            flightBox.put(flightsList.flightList)

            // Hotels are parsed from the same itinerary text as the flights.
            val hotelList = gson.fromJson(json, HotelList::class.java)
            val hotelBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Hotel::class.java)
            //Delete existing
            hotelBox.query().equal(Hotel_.eventId, eventId).build().remove()

            // Each received hotel becomes the check-in record, type 2, dated by checkin in its own
            // zone.
            hotelList?.hotelList?.forEach {
                it.observationTitle = it.observation.title
                it.observationDescription = it.observation.description
                it.eventId = eventId

                run {
                    val checkin = it.checkin
                    val zoneId = ZoneId.of(it.timezone)
                    it.dateTZ = TimeUtils.dateNoTime(checkin, zoneId).toEpochSecond()

                    it.type = 2
                }
            }

            // getInOutList adds a check-out copy of every hotel, so n hotels are stored as 2n
            // records.
            hotelBox.put(getInOutList(hotelList.hotelList))

            val transportList = gson.fromJson(json, TransportList::class.java)

            val transportBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Transport::class.java)
            //Delete existing
            transportBox.query().equal(Transport_.eventId, eventId).build().remove()

            // Transports are dated by their date field in their own zone.
            transportList?.transportList?.forEach {
                it.observationTitle = it.observation.title
                it.observationDescription = it.observation.description
                it.eventId = eventId

                run {
                    val date = it.date
                    val zoneId = ZoneId.of(it.timezone)
                    it.dateTZ = TimeUtils.dateNoTime(date, zoneId).toEpochSecond()
                }

            }
            transportBox.put(transportList.transportList)

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: Exception) {
            // Any other exception, including a bad zone id, is logged and reported as
            // server_error.
            Timber.e(e)
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun fetchTickets(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { fetchTicketsTask(eventId, context, result) }
        return result
    }

    /**
     * Replaces the event's stored tickets with the received ones, scannedDate multiplied by 1000
     * and eventId set.
     */
    private fun fetchTicketsTask(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "${Configs.API}/events/$eventId/tickets"
            val jsonString = retrieveDataGet(urlStr, getAuthorizationHeader(context))
            val json = successRequest(jsonString)

            val ticketList = gson.fromJson(json, TicketList::class.java)
            val ticketBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Ticket::class.java)

            //Delete existing
            ticketBox.query().equal(Ticket_.eventId, eventId).build().remove()

            ticketList?.list?.forEach {
                // Example: 5 becomes 5000, and 0 stays 0.
                it.scannedDate = it.scannedDate * 1000 //Convert to ms
                it.eventId = eventId
            }
            ticketBox.put(ticketList.list)

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: Exception) {
            Timber.e(e)
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun getTicketToken(context: Context, eventId: Long, ticketId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { getTicketTokenTask(eventId, ticketId, context, result) }
        return result
    }

    /**
     * Requests a token for one ticket with a POST to the tickets path and copies the returned
     * token and scannedDate, times 1000, onto the stored ticket.
     */
    private fun getTicketTokenTask(eventId: Long, ticketId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "${Configs.API}/events/$eventId/tickets"

            val formBody = FormBody.Builder()
                .add("ticketID", ticketId.toString())
                .build()

            val jsonString = retrieveDataPost(urlStr, formBody , getAuthorizationHeader(context))
            // optJSONObject gives null when ticket is missing, and Gson turns the resulting null
            // text into a null ticketToken.
            val tokenJson = JSONObject(successRequest(jsonString)).optJSONObject("ticket")
            val ticketToken = gson.fromJson(tokenJson?.toString(), Ticket::class.java)

            val ticketBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Ticket::class.java)
            // If the ticket is not stored, nothing is written and the call still succeeds.
            val ticket = ticketBox[ticketId]
            ticket?.let {
                // When no token came back, the stored ticket is put again unchanged.
                ticketToken?.let { it1 ->
                    it.scannedDate = it1.scannedDate * 1000 // Convert to ms
                    it.token = ticketToken.token
                }
                ticketBox.put(it)
            }

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    // Each hotel yields its check-in entry followed by a check-out copy (type 1)
    private fun getInOutList(hotels: List<Hotel>): List<Hotel> {
        val hotelList = ArrayList<Hotel>()
        hotels.forEach {hotel ->
            val hotelNew = Hotel()
            hotelNew.idHotel = hotel.idHotel
            hotelNew.name = hotel.name
            hotelNew.address = hotel.address
            hotelNew.phone = hotel.phone
            hotelNew.checkout = hotel.checkout
            hotelNew.checkin = hotel.checkin
            // The copy is dated by checkout in the hotel's zone, while the original keeps its
            // check-in dateTZ.
            run {
                val checkout = hotel.checkout
                val zoneId = ZoneId.of(hotel.timezone)
                hotelNew.dateTZ = TimeUtils.dateNoTime(checkout, zoneId).toEpochSecond()
            }
            hotelNew.confirmationNumber = hotel.confirmationNumber
            hotelNew.timezone = hotel.timezone
            hotelNew.latitude = hotel.latitude
            hotelNew.longitude = hotel.longitude
            // Type 1 marks the check-out copy; fetchItineraryTask gave the original type 2.
            hotelNew.type = 1
            hotelNew.observationTitle = hotel.observationTitle
            hotelNew.observationDescription = hotel.observationDescription
            hotelNew.eventId = hotel.eventId

            // Original first, copy second: hotels A and B come out as A, A check-out, B, B
            // check-out.
            hotelList.add(hotel)
            hotelList.add(hotelNew)
        }
        return hotelList
    }

    fun fetchSpeakers(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { fetchSpeakersTask(eventId, context, result) }
        return result
    }

    // --- Speakers ---


    private fun fetchSpeakersTask(eventId: Long, context: Context, call: NetworkCall<Boolean>) {
        // Replaces the event's speakers together with their web addresses and social networks: all
        // three kinds are removed by event id, then rebuilt from the reply.
        try {
            val speakersUrl = StringBuilder()
                .append("${Configs.API}/events/")
                .append(eventId)
                .append("/speakers").toString()

            val result =  successRequest(retrieveDataGet(speakersUrl, getAuthorizationHeader(context)))
            var speakerList = gson.fromJson(result, SpeakerList::class.java)

            val noSpeakerDao = (context.applicationContext as EventtoApplication).boxStore.boxFor(Speaker::class.java)

            val webAddresses = mutableListOf<SpeakerWeb>()
            val webAddressesDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(SpeakerWeb::class.java)
            val socialNetworkDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(SpeakerSocialNetwork::class.java)

            noSpeakerDao.query().equal(Speaker_.eventId, eventId).build().remove()
            socialNetworkDAO.query().equal(SpeakerSocialNetwork_.eventId, eventId).build().remove()
            webAddressesDAO.query().equal(SpeakerWeb_.eventId, eventId).build().remove()

            speakerList?.speakerList?.let {

                for (i in it) {
                    i.eventId = eventId

                    // Each url string becomes a SpeakerWeb row; these are collected and put in one
                    // batch after the loop.
                    for (j in i.url) {

                        val web = SpeakerWeb()
                        web.url = j
                        web.speakerId = i.id
                        web.eventId = eventId

                        webAddresses.add(web)
                    }
                    // Social networks are stored as received, tagged with speaker and event ids
                    // and put once per speaker.
                    for (j in i.socialNetworks) {
                        j.apply {
                            speakerId = i.id
                            this.eventId = eventId
                        }
                    }
                    socialNetworkDAO.put(i.socialNetworks)
                }
            }

            // Speakers themselves are put after the loop, followed by the collected web addresses.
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
            // Status 4 is passed on as is.
            call.onError(specialStatusException)
        }
        catch(e: Exception){
            Timber.e(e)
            call.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    // --- User Profile ---

    fun sendInformation(context: Context, email: String): NetworkCall<Boolean> {

        // Asks the server to email the user's data to the given address. The reply goes through
        // getStatusMessage, not successRequest, so the resultset is never read and a status 0
        // reply counts as success whatever its message.
        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {

                val body = FormBody.Builder()
                    .add("email", email)
                    .build()

                val jsonString = retrieveDataPost("${Configs.API}/user/sendEmailData", body, getAuthorizationHeader(context))
                // A 4xx reply arrives as envelope code 2, which getStatusMessage turns into
                // IOException, shown as error_contacting_server.
                val statusMessage = getStatusMessage(jsonString)

                // getStatusMessage returns a non-null String, so this block runs whenever it
                // returns.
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

        // Deletes the account on the server, sending the email as a form body when one is given;
        // no local data is cleared here.
        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {

                // A null or empty email sends OkHttp's EMPTY_REQUEST, so the DELETE always has a
                // body and the RequestBody overload does not return null here.
                val bodyData = if (!email.isNullOrEmpty()) {
                    FormBody.Builder()
                        .add("email", email)
                        .build()
                } else {
                    EMPTY_REQUEST
                }

                val jsonString =
                    retrieveDataDelete("${Configs.API}/user", bodyData, getAuthorizationHeader(context))
                // Only the status is checked; the resultset is not used.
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

        // Switches alerts for a whole event. The server is told first; only after it accepts are
        // the event topic and the topics of the event's favorite sessions (favorite 1) subscribed
        // or unsubscribed, and the matching notificationsEnabled flags stored.
        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {
                val subscriptionsUrl = "${Configs.API}/events/${event.id}/alertSwitch"

                val body = FormBody.Builder()
                    .add("allowAlerts", isChecked.toString())
                    .build()

                // If this request fails, no topic or stored flag changes.
                successRequest(retrieveDataPost(subscriptionsUrl, body, getAuthorizationHeader(context)))

                val sessionDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(
                    Session::class.java)
                // Only favorite sessions of this event are touched; other sessions keep their flag
                // and subscription.
                var favoriteSessions = sessionDAO.query().equal(Session_.eventId, event.id)
                    .equal(Session_.favorite, 1).build().find()

                if (isChecked) {
                    favoriteSessions.forEach {
                        firebaseSubcribe(it.topic)
                        it.notificationsEnabled = true
                    }
                    // The event topic is switched after the session topics.
                    firebaseSubcribe(event.topic)
                } else {
                    favoriteSessions.forEach {
                        firebaseUnsubscribe(it.topic)
                        it.notificationsEnabled = false
                    }
                    firebaseUnsubscribe(event.topic)
                }

                val eventDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                // The passed-in event object is changed and put, so the caller's instance shows
                // the new flag too.
                event.notificationsEnabled = isChecked
                eventDAO.put(event)
                // Event and sessions are written by separate puts, not in one transaction.
                sessionDAO.put(favoriteSessions)

                networkCall.onSuccess(true)

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            } catch (specialStatusException: SpecialStatusException) {
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }

        return networkCall
    }

    // --- Profile ---

    fun changePassword(context: Context, oldPassword: String, newPassword: String): NetworkCall<Boolean> {
        // Changes the password with a PUT of old and new values; nothing is stored locally and
        // status 4 is reported as authentication_error.
        val networkCall = NetworkCall<Boolean>()

        executor.submit {
            try {

                val postBody = FormBody.Builder()
                    .add("old_password", oldPassword)
                    .add("new_password", newPassword)
                    .build()

                successRequest(retrieveDataPut("${Configs.API}/user/password", postBody, getAuthorizationHeader(context)))
                networkCall.onSuccess(true)

            } catch (ioException: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (jsonException: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (networkException: NetworkException) {
                networkCall.onError(networkException)
            } catch (specialStatusException: SpecialStatusException) {
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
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

        // Updates the profile with a PUT to the user path and stores the returned user. The form
        // carries names, device data and language, the email when isNotBlankOrEmpty holds, the
        // extra fields, and social credentials for login types 2 and 3.
        val networkCall = NetworkCall<Boolean>()

        executor.submit(Runnable {

            try {

                val postBody = FormBody.Builder()
                    .add("name", name)
                    .add("last_name", lastName)
                    .add("id_device", context.prefs().firebaseToken)
                    .add("os_device", "2")

                val isoLang = Locale.getDefault().language

                postBody.add("language", isoLang)

                // A blank email is left out, so the server is not told to clear it.
                if (email.isNotBlankOrEmpty()) {
                    postBody.add("email", email)
                }

                for (pair in extraFormFields) {
                    postBody.add(pair.first, pair.second)
                }

                // Social logins also send their credentials
                when (loginType) {
                    // Types 2 and 3 share this branch; any other type, such as 1, adds no
                    // credentials.
                    3,
                    2 -> {
                        postBody.add("user_id", socialId)
                        postBody.add("token_auth", socialToken)
                    }
                    else -> {}
                }

                val successData = successRequest(retrieveDataPut(
                    "${Configs.API}/user",
                    postBody.build(),
                    getAuthorizationHeader(context)
                ))

                // storeUserData gets the user part of the resultset.
                context.storeUserData(JSONObject(successData).safeString("user"))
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
                // A Gson JsonSyntaxException is also reported as server_error.
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            }
        })

        return networkCall
    }

    // --- Alerts ---

    fun readAlert(context: Context, eventId: Long, alertId: Long): NetworkCall<Boolean> {

        // Marks an alert as viewed on the server with a PUT of viewed=1, then sets viewed to 1 on
        // the stored alert if there is one.
        val networkCall = NetworkCall<Boolean>()

        executor.submit(Runnable {

            try {

                val fullUrl = StringBuilder()
                    .append("${Configs.API}/events/")
                    .append(eventId)
                    .append("/alerts/")
                    .append(alertId)
                    .toString()

                val postBody = FormBody.Builder()
                    .add("viewed", "1")
                    .build()

                // The local alert changes only after the server accepted.
                successRequest(retrieveDataPut(fullUrl, postBody, getAuthorizationHeader(context)))

                val alertDAO = (context.applicationContext as EventtoApplication).boxStore.boxFor(Alert::class.java)

                // A missing alert is not an error; the call still succeeds.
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
            } catch (specialStatusException: SpecialStatusException) {
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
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

        executor.submit(Runnable {

            confirmSessionRegistrationTask(eventId, sessionId, context, networkCall)
        })

        return networkCall
    }

    /**
     * Registers attendance for a session and stores the server's remaining seat count on the local
     * copy.
     */
    private fun confirmSessionRegistrationTask(
            eventId: Long,
            sessionId: Long,
            context: Context,
            result: NetworkCall<Boolean>
    ) {
        try {
            val jsonString: String
            val endpoint = "${Configs.API}/events/$eventId/sessions/assistance"
            val form = FormBody.Builder()
                .add("sessionID", "$sessionId")
                .add("assistance", "1")
            jsonString = retrieveDataPost(endpoint, form.build(), getAuthorizationHeader(context))
            val response = successRequest(jsonString)
            val jsonObject = JSONObject(response)
            // getLong needs available_places in the resultset; without it the JSONException branch
            // reports server_error and the local session stays as it was.
            val availablePlaces = jsonObject.getLong("available_places")
            val session: Session? = (context.applicationContext as EventtoApplication)
                .boxStore.boxFor(Session::class.java).get(sessionId)
            // A session that is not stored is skipped, and the call still succeeds.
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
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    /**
     * Sends a rating for a session, with PUT when updateRating is true and POST otherwise, then
     * stores the rating on the local session.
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
                val jsonString: String?
                val endpoint = "${Configs.API}/events/$eventId/sessions/$sessionId/rate"
                // The Double is sent through string templating: 4.5 as 4.5 and 4.0 as 4.0.
                val form = FormBody.Builder().add("rate", "$ratingUser")
                jsonString = if (updateRating)
                    retrieveDataPut(endpoint, form.build(), getAuthorizationHeader(context))
                else
                    retrieveDataPost(endpoint, form.build(), getAuthorizationHeader(context))
                // The status is checked before the local rating changes, so a rejected rating is
                // not stored.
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
            } catch (e: SpecialStatusException) {
                callback.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return callback
    }

    /**
     * Same flow as setSessionRating for a speaker: PUT when updateRating is true, POST otherwise,
     * then the local speaker gets the rating.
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
                val jsonString: String?
                val endpoint = "${Configs.API}/events/$eventId/speakers/$speakerId/rate"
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
            } catch (e: SpecialStatusException) {
                callback.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return callback
    }

    /**
     * Refreshes the stored comments of one session. The request path ends with a slash, unlike the
     * one sendSessionComment posts to.
     */
    fun fetchSessionComments(context: Context, eventId: Long, sessionId: Long): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val jsonString: String
                val commentList: List<Comment>?
                val box = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Comment::class.java)
                // Authorized GET; the reply is unwrapped and parsed into CommentList below.
                jsonString = retrieveDataGet(
                    "${Configs.API}/events/$eventId" +
                            "/sessions/$sessionId/comments/",
                    getAuthorizationHeader(context)
                )
                val commentsListTemp = gson.fromJson(
                    successRequest(jsonString), CommentList::class.java
                )
                commentList = commentsListTemp?.commentList
                // Stored comments are replaced only when the reply has at least one; an empty or
                // missing list leaves them as they were.
                if (commentList != null && commentList.isNotEmpty()){
                    for (comment in commentList) {
                        // Each comment is tagged with the session and event it was fetched for,
                        // the same pair the removal query matches.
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
            } catch (e: SpecialStatusException) {
                callback.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return callback
    }

    /**
     * Posts a comment for a session; nothing is stored, since only fetchSessionComments fills the
     * Comment box.
     */
    fun sendSessionComment(
        context: Context,
        eventId: Long,
        sessionId: Long,
        comment: String
    ): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val form = FormBody.Builder()
                    .add("comment", comment)
                val mEndpoint = "${Configs.API}/events/$eventId" +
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
            } catch (e: SpecialStatusException) {
                callback.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return callback
    }

    /**
     * Replaces all stored notes of the event with the server's, their dates multiplied by 1000,
     * e.g. 60 becomes 60000.
     */
    fun fetchNotes(context: Context, eventId: Long): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val endpoint = "${Configs.API}/events/$eventId/sessions/notes"

                val mResponse = successRequest(retrieveDataGet(endpoint, getAuthorizationHeader(context)))

                // A null parse result becomes a JSONException, so it is reported as server_error
                // before anything is removed.
                val container = gson.fromJson(mResponse, NotesList::class.java)
                    ?: throw JSONException("Error parsing notes")
                val box = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(Note::class.java)
                // The event's notes are removed only after a notes container was received.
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
            } catch (e: SpecialStatusException) {
                callback.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return callback
    }

    /**
     * Creates a note when idNote is 0, the default, with a POST, or edits note idNote with a PUT
     * to the note path plus that id, then mirrors it in the Note box.
     */
    fun addSessionNote(context: Context,
                       eventId: Long,
                       sessionId: Long,
                       noteTyped: String,
                       idNote: Long = 0): NetworkCall<Boolean> {
        val callback = NetworkCall<Boolean>()
        executor.submit {
            try {
                val form = FormBody.Builder().add("note", noteTyped)

                val mEndpoint = "${Configs.API}/events" +
                        "/$eventId/sessions/$sessionId/note"

                // The endpoint for edits is the create path followed by the note id.
                val mDataResponse: String? = if (idNote == 0L)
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
                    // optLong gives 0 when idComment is missing, and the note is then stored with
                    // noteId 0.
                    val idCommentReceived = jsonObjectResponse.optLong("idComment")

                    //Local storage
                    objectNote = Note()
                    objectNote.noteId = idCommentReceived
                    objectNote.sessionId = sessionId
                    objectNote.eventId = eventId
                    objectNote.note = noteTyped
                    // The date is the device's current time in milliseconds, the same unit
                    // fetchNotes converts server dates to.
                    objectNote.date = System.currentTimeMillis()
                } else {
                    // An edit reaches the stored note only when noteId, session and event all
                    // match; only its text changes.
                    objectNote = box.query().equal(Note_.noteId, idNote)
                            .equal(Note_.sessionId, sessionId)
                            .equal(Note_.eventId, eventId)
                            .build().findFirst()?.also {
                                //Update comment note
                                it.note = noteTyped
                            }
                }
                // An edit whose note is not stored locally writes nothing and still succeeds.
                objectNote?.also { box.put(it) }
                callback.onSuccess(true)
            } catch (e: IOException) {
                callback.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                callback.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                callback.onError(e)
            } catch (e: Exception) {
                // Any other exception goes to onError as it is, not wrapped in a NetworkException.
                callback.onError(e)
            }
        }

        return callback
    }

    /**
     * Replaces the event's stored links, numbered in reply order.
     */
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
                    "${Configs.API}/events/$eventId/links",
                    getAuthorizationHeader(context)
                )
                eventLinkList = gson.fromJson(
                    successRequest(jsonString),
                    EventLinkList::class.java
                )
                // Old links are removed only after the reply was unwrapped and parsed.
                box.query().equal(EventLink_.eventId, eventId).build().remove()
                var order = 1
                // Example: three links are stored with orders 1, 2 and 3.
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
            } catch (e: SpecialStatusException) {
                callback.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return callback
    }

    /**
     * Submits the private overload, whose parameters come in a different order, to the pool.
     */
    fun fetchEventFiles(
        context: Context,
        eventId: Long
    ): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit {
            fetchEventFiles(
                eventId,
                context,
                result
            )
        }
        return result
    }

    /**
     * Downloads the document at fileUrl into the app's files directory, or returns the copy
     * already there. The download uses URL.openStream, so it skips the shared OkHttp client, the
     * fixed headers and the Authorization token.
     */
    fun fetchFile(context: Context, fileUrl: String): NetworkCall<File?> {
        val call = NetworkCall<File?>()
        executor.submit {
            try {
                val uri = Uri.parse(fileUrl)
                val name = uri.lastPathSegment
                // Without a last path segment the name is docs_ plus the current epoch second;
                // otherwise the part before the last dot is sanitized and .pdf is appended
                // whatever the extension. Example: guide.v2.docx gives
                // FileNameSanitizer.sanitize("guide.v2") followed by .pdf.
                val downloadedFileName = if (name.isNullOrEmpty()) {
                    "docs_${Instant.now().epochSecond}.pdf"
                } else {
                    val baseName = name.substringBeforeLast(".")
                    "${FileNameSanitizer.sanitize(baseName)}.pdf"
                }

                // The name alone decides the local file, so a later call for the same name finds
                // the earlier copy.
                val file = File(context.filesDir, downloadedFileName)
                // Download only when there is no usable local copy yet
                if (!file.exists() || file.length() <= 50) {
                    // A file of 50 bytes or less counts as missing and is downloaded again;
                    // createNewFile does nothing if it exists, and FileOutputStream truncates it.
                    file.createNewFile()
                    try {
                        val connection = URL(fileUrl).openStream()
                        BufferedInputStream(connection).use { inputStream ->
                            FileOutputStream(file).use { outputStream ->
                                val buffer = ByteArray(1024)
                                var bytesRead: Int
                                // Copies in 1024-byte chunks until read returns -1 at the end of
                                // the stream.
                                while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                                    outputStream.write(buffer, 0, bytesRead)
                                }
                                outputStream.flush()
                            }
                        }
                    } catch (e: IOException) {
                        // A failed download deletes the partial file, so the next call starts
                        // over, and the IOException goes on to error_contacting_server.
                        file.delete()
                        throw e
                    }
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

    /**
     * Replaces the event's stored files with those in the reply, each tagged with the event id.
     */
    private fun fetchEventFiles(
        eventId: Long,
        context: Context,
        result: NetworkCall<Boolean>
    ) {
        try {
            val endpoint = "${Configs.API}/events/$eventId/files"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val myEvents = gson.fromJson(successRequest(responseString), EventFileList::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(EventFile::class.java)

            // The removal by event id runs only after the reply was unwrapped and parsed.
            box.query()
                .equal(EventFile_.eventId, eventId)
                .build().apply {
                    remove()
                }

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
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    fun fetchSponsors(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadSponsors(eventId, context, result) }

        return result
    }

    /**
     * Replaces the event's sponsors, sponsor files and sponsor social networks. All three kinds
     * are removed by event id; sponsors are then put, and each sponsor's social networks and files
     * are stored with sponsor and event ids.
     */
    private fun loadSponsors(
        eventId: Long,
        context: Context,
        result: NetworkCall<Boolean>
    ) {
        try {
            val endpoint = "${Configs.API}/events/$eventId/sponsors"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val mySponsors =
                gson.fromJson(successRequest(responseString), SponsorList::class.java)

            val storeSponsors = (context.applicationContext as EventtoApplication).boxStore
            val boxSponsors = storeSponsors.boxFor(Sponsor::class.java)

            // Sponsors of the event are removed before the new ones are tagged and put.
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

            // Child rows are built per sponsor and take its id as sponsorId.
            mySponsors?.sponsorList?.forEach { sponsor ->
                val sponsorId = sponsor.id
                sponsor.socialNetworks.forEach { sNetwork ->
                    sNetwork.sponsorId = sponsorId
                    sNetwork.eventId = eventId
                }

                boxSocialNetwork.put(sponsor.socialNetworks)

                val files = ArrayList<SponsorFile>()
                // Files arrive as URL strings and become SponsorFile rows.
                sponsor.files.forEach { fileUrl ->
                    val file = SponsorFile()
                    file.sponsorId = sponsorId
                    file.fileURL = fileUrl
                    // The file name is the last part of the URL path: a path /docs/menu.pdf gives
                    // menu.pdf. A URL that java.net.URI rejects throws URISyntaxException, which
                    // the final catch reports as server_error.
                    val path = URI(fileUrl).path
                    val fileName = File(path).name
                    file.fileName = fileName
                    file.eventId = eventId

                    files.add(file)
                }

                // Each sponsor's files are put as one batch.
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
            // Any other exception, such as a rejected file URL, is logged and reported as
            // server_error.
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

    /**
     * Records a visit to a sponsor and stores nothing locally.
     */
    private fun recordSponsorVisit(
        eventId: Long,
        sponsorId: Long,
        context: Context,
        result: NetworkCall<Boolean>
    ) {
        try {
            val endpoint = "${Configs.API}/events/$eventId/sponsors/$sponsorId"
            // The call without a body resolves to the String overload of retrieveDataPost, so "{}"
            // is posted as JSON.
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
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    fun fetchContacts(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadContacts(eventId, context, result) }

        return result
    }

    /**
     * Replaces the event's stored contacts with the received ones.
     */
    private fun loadContacts(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val endpoint = "${Configs.API}/events/$eventId/contacts"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val myContacts =
                gson.fromJson(successRequest(responseString), ContactList::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(Contact::class.java)

            box.query()
                .equal(Contact_.eventId, eventId)
                .build()
                .find()
                .apply {
                    box.remove(this)
                }

            // Example: three contacts get orders 1, 2 and 3, in reply order.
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
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    fun fetchPlaces(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { loadPlaces(eventId, context, result) }

        return result
    }

    /**
     * Replaces the event's points of interest with their images and opening hours. Images and
     * hours are removed by the pointId values of the places stored for this event, then the
     * places; the reply's places are stored with new image rows and their hourly entries.
     */
    private fun loadPlaces(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val endpoint = "${Configs.API}/events/$eventId/places_interest"
            val responseString = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val myPlaces = gson.fromJson(successRequest(responseString), PlacesList::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val box = boxStore.boxFor(PlaceOfInterest::class.java)
            // The stored places are read first so their ids are known before anything is removed.
            val places = box.query().equal(PlaceOfInterest_.eventId, eventId).build().find()

            // Images and hours are matched by poiId, not by event id.
            val ids = places.map { it.pointId }.toLongArray()

            val boxStoreImages = (context.applicationContext as EventtoApplication).boxStore
            val boxImages = boxStoreImages.boxFor(PlaceInterestImage::class.java)

            // Drop the images of the places that are about to be replaced
            boxImages.query()
                .`in`(PlaceInterestImage_.poiId, ids)
                .build().use {
                    // use closes the query once remove has run.
                    it.remove()
                }

            // Places are removed after their ids were read for the two child queries.
            box.remove(places)

            val boxStoreHours = (context.applicationContext as EventtoApplication).boxStore
            val boxHourly = boxStoreHours.boxFor(PlaceTimeTable::class.java)

            // Drop the opening hours of the places that are about to be replaced
            boxHourly.query()
                .`in`(PlaceTimeTable_.poiId, ids)
                .build().use {
                    it.remove()
                }

            // Each received place gets the event id; its image strings become PlaceInterestImage
            // rows and its hourly entries are tagged with poiId and event id.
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

            // Places are put last, after their images and hours.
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
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    fun fetchCategories(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit { fetchCategoriesTask(eventId, context, result) }

        return result
    }

    //  region Categories
    /**
     * Get session categories for the chosen event from the network and
     * store in app database
     *
     * @param context Application context for localization and session management
     * @param eventId Id of the current event
     * @param call Status of the current network call
     */
    private fun fetchCategoriesTask(eventId: Long, context: Context, call: NetworkCall<Boolean>) {
        try {
            val endpoint = "${Configs.API}/events/$eventId/sessions/categories"
            val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val jsonResponse = successRequest(response)

            // Parsing comes before any removal, so a reply that fails to parse leaves the stored
            // categories in place.
            val categoryResponse = gson.fromJson(jsonResponse, CategoriesList::class.java)

            val categoryBox = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(SessionCategory::class.java)

            //Clear current categories
            val toRemove = categoryBox.query()
                    .equal(SessionCategory_.eventId, eventId)
                    .build().find()
            // The found categories are removed as objects, clearing only this event's.
            categoryBox.remove(toRemove)

            //Add all categories
            categoryResponse?.categoriesList?.forEach { it.eventId = eventId }
            categoryBox.put(categoryResponse.categoriesList)

            call.onSuccess(true)
        } catch (e: IOException) {
            call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            call.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            call.onError(e)
        } catch (e: SpecialStatusException) {
            // Status 4 is passed on as is.
            call.onError(e)
        }
    }
    //  endregion

    //  region Surveys


    /**
     * Get the surveys for the chosen event from the network and
     * store in app database
     *
     * @param context Application context for network calls, localization, and session management
     * @param eventId id of the current event
     */
    fun fetchSurveys(context: Context, eventId: Long): NetworkCall<Boolean> {
        // Session surveys of the event are removed, and new ones are put only when the list is not
        // empty, so an empty reply leaves the event with none.
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val endpoint = "${Configs.API}/events/$eventId/surveys"
                val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
                val jsonResponse = successRequest(response)
                val surveysResponse = gson.fromJson(jsonResponse, SurveysResponse::class.java)

                val surveysBox = (context.applicationContext as EventtoApplication)
                        .boxStore
                        .boxFor(SessionSurvey::class.java)

                //Clear all current surveys
                surveysBox.query()
                        .equal(SessionSurvey_.eventId, eventId)
                        .build().remove()

                // Each survey is tagged with the event id before the batch put.
                surveysResponse.surveys?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { surv -> surv.eventId = eventId }
                        surveysBox.put(it)
                    }
                }

                call.onSuccess(true)
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: Exception) {
                // Any other exception is reported as server_error without being logged.
                call.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return call
    }
    /**
     * Get the chosen survey with its questions and answers from the network and
     * store in app database
     * @param context Application context for network calls, localization, and session management
     * @param eventId Id of the current event
     * @param surveyId Id of the survey to fetch
     */
    fun fetchSurvey(context: Context, eventId: Long, surveyId: Long): NetworkCall<Boolean> {
        // Removes every stored Survey, SurveyQuestion and SurveyAnswer of the event, not only
        // those of surveyId, and stores just the first survey of the reply with its questions and
        // answers.
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val endpoint = "${Configs.API}/events/$eventId/surveys/$surveyId"
                val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
                val jsonResponse = successRequest(response)

                //Fetch response, check success
                val surveys = gson.fromJson(jsonResponse, SurveyList::class.java)

                val surveysBox = (context.applicationContext as EventtoApplication)
                        .boxStore
                        .boxFor(Survey::class.java)

                val surveysQuestionsBox = (context.applicationContext as EventtoApplication)
                        .boxStore
                        .boxFor(SurveyQuestion::class.java)

                val surveysAnswersBox = (context.applicationContext as EventtoApplication)
                        .boxStore
                        .boxFor(SurveyAnswer::class.java)

                //Clear all current surveys
                surveysBox.query()
                        .equal(Survey_.eventId, eventId)
                        .build()
                        .remove()

                surveysQuestionsBox.query()
                        .equal(SurveyQuestion_.eventId, eventId)
                        .build()
                        .remove()

                surveysAnswersBox.query()
                        .equal(SurveyAnswer_.eventId, eventId)
                        .build()
                        .remove()

                //Get current survey, if there is one
                if (surveys.surveyList.isNotEmpty()) {
                    // Only the first element is stored; later entries are dropped.
                    val currentSurvey = surveys.surveyList.first()
                    currentSurvey.eventId = eventId
                    // Questions and answers below take currentSurvey.id as their surveyId.
                    surveysBox.put(currentSurvey)
                    currentSurvey.surveyQuestions.forEach {
                        it.eventId = eventId
                        it.surveyId = currentSurvey.id      //Assign parent id
                        // Each question is put before its answers, because put assigns the
                        // question its box id, which getId reads for the answers.
                        surveysQuestionsBox.put(it)
                        //Update questions and answers in database
                        val surveyAnswers = it.surveyAnswers
                        surveyAnswers.forEach { ans ->
                            ans.surveyId = currentSurvey.id     //Assign parents id
                            ans.eventId = eventId
                            // Example: a survey with 2 questions of 3 answers each stores 1
                            // survey, 2 questions and 6 answers.
                            ans.surveyQuestionId = surveysQuestionsBox.getId(it)    //Assign parent question id
                        }
                        surveysAnswersBox.put(surveyAnswers)
                    }
                }
                call.onSuccess(true)
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: Exception) {
                call.onError(NetworkException(context.getString(R.string.server_error)))

            }
        }
        return call
    }

    /**
     * Send the filled survey to the network
     *
     * @param context Application context
     * @param eventId the id of the current event
     * @param surveyId the id of the current survey, needed for request
     * @param surveyAnswerList the answers to be submitted
     */
    fun sendSurvey(context: Context, eventId: Long, surveyId: Long, surveyAnswerList: Map<String, Any?>): NetworkCall<Boolean> {
        // Builds the form from the answer map: String values go in as given, Int values as decimal
        // text, and a list under key k becomes k[0], k[1] and so on. Values of any other type,
        // including null, are left out.
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                val endpoint = "${Configs.API}/events/$eventId/surveys/$surveyId"

                //Add to different answer types to request
                for ((key, value) in surveyAnswerList) {
                    //Single string answer
                    if (value is String) {
                        requestBody.add(key, value)
                    }
                    //Rating questions
                    else if (value is Int) {
                        requestBody.add(key, value.toString())
                    }
                    //Multiple answer question
                    else if (value is MutableList<*>) {
                        for (i in value.indices) {
                            // Example: key q4 with a and b adds q4[0]=a and q4[1]=b; each element
                            // is cast to String.
                            requestBody.add("$key[$i]", value[i] as String)
                        }
                    }
                }

                //Make request, ensure success
                val response = retrieveDataPost(endpoint, requestBody.build(), getAuthorizationHeader(context))
                // The local survey changes only after the server accepted the answers.
                successRequest(response)    //Check success


                val surveysBox = (context.applicationContext as EventtoApplication)
                        .boxStore
                        .boxFor(Survey::class.java)

                //Mark current survey as answered
                surveysBox.query()
                        .equal(Survey_.eventId, eventId)
                        .equal(Survey_.id, surveyId)
                        .build()
                        .findFirst()
                        ?.let { survey ->
                            survey.answered = 1
                            surveysBox.put(survey)
                        }
                call.onSuccess(true)
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: SpecialStatusException) {
                call.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return call
    }

    //endregion

    //region Remote configs
    /**
     * Query the network for the current remote config fields form
     * @param context Application context for localization
     */
    fun getRemoteConfig(context: Context): NetworkCall<Boolean> {
        // Fetches the registration form fields and puts them in the RemoteConfigField box; stored
        // fields are not removed first.
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val endpoint = "${Configs.API}/registerForm"
                val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
                val jsonResponse = successRequest(response)    //Check success
                val remoteConfigResponse = gson.fromJson(jsonResponse, RemoteConfigResponse::class.java)

                //Convert drop down menu to json
                val newList = remoteConfigResponse.fields.map {
                    // map is used for its side effect: dropdown fields, type 3, with at least one
                    // option get their options as JSON text in dropdownMenu.
                    if (it.type == 3) {
                        if (!it.options.isNullOrEmpty()) {
                            it.dropdownMenu = gson.toJson(it.options)
                        }
                    }
                }

                val remoteConfigBox = (context.applicationContext as EventtoApplication)
                        .boxStore.boxFor(RemoteConfigField::class.java)

                // The changed field objects are the ones put.
                remoteConfigBox.put(remoteConfigResponse.fields)

                call.onSuccess(true)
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

    //endregion

    //region Gallery
    /**
     * Get the photos from the gallery using the network
     *
     * @param context Application context for localization and session management
     * @param eventId Id of the current event
     */
    fun getPhotos(context: Context, eventId: Long): NetworkCall<Boolean> {
        // Replaces the event's stored gallery photos with the reply's, each copied with the event
        // id.
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                // The inner try maps transport and parse errors; the outer one handles status
                // errors from successRequest.
                try {
                    val endpoint = "${Configs.API}/events/" + eventId + "/gallery"

                    val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
                    // buildResponseString never returns an empty string, so this check passes for
                    // every reply that arrives.
                    if (response.isNotEmpty()) {
                        val jsonResponse = successRequest(response)
                        val photosResponse = gson.fromJson(jsonResponse, GalleryPhotoResponse::class.java)
                        val galleryBox = (context.applicationContext as EventtoApplication)
                                .boxStore
                                .boxFor(GalleryPhoto::class.java)

                        //Delete current photos of current event
                        galleryBox.query().equal(GalleryPhoto_.eventId, eventId)
                                .build()
                                .remove()

                        //Add incoming photos
                        val newList = photosResponse.photos.map {
                            // copy yields new objects with eventId set; those copies are what gets
                            // stored.
                            return@map it.copy(eventId = eventId)
                        }

                        galleryBox.put(newList)
                        call.onSuccess(true)
                    }

                } catch (e: IOException) {
                    call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
                } catch (e: JSONException) {
                    call.onError(NetworkException(context.getString(R.string.server_error)))
                }
            } catch (s500: NetworkException) {
                // NetworkException from successRequest reaches this outer catch and is passed on.
                call.onError(s500)
            } catch (e: SpecialStatusException) {
                call.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return call
    }

    /**
     * Toggle a photo as favorite in gallery
     *
     * @param context Application context
     * @param eventId id of the current event
     * @param photoId id of the selected photo
     * @param isFavorite the new favorite value for the selected photo
     */
    fun setPhotoFavorite(context: Context, eventId: Long, photoId: Long, isFavorite: Boolean) : NetworkCall<Boolean>{
        val call = NetworkCall<Boolean>()
        executor.submit {
            setPhotoFavoriteTask(photoId, isFavorite, eventId, context, call)
        }
        return call
    }
    //endregion

    private val GET_EVENT_GALLERY_URL get() = "${Configs.API}/events/%s/gallery"
    /**
     * These templates take the event id, and the last two also the survey id, through
     * String.format; %s prints a Long in decimal, so event 12 gives the path
     * events/12/evaluations.
     */
    private val GET_EVENT_EVALUATIONS_URL get() = "${Configs.API}/events/%s/evaluations"
    private val GET_EVENT_EVALUATION_URL get() = "${Configs.API}/events/%s/evaluations/%s"
    private val SUBMIT_EVENT_EVALUATION_URL get() = "${Configs.API}/events/%s/evaluations/%s"

    /**
     * Sends the like state of one photo and stores the server's like count together with the new
     * state on the local photo.
     */
    private fun setPhotoFavoriteTask(photoId: Long, favorite: Boolean, eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            // liked is sent as the text true or false.
            val formBody: RequestBody = FormBody.Builder()
                .add("photoId", photoId.toString())
                .add("liked", favorite.toString())
                .build()

            // With event 12 the request goes to events/12/gallery/like under Configs.API.
            val response = retrieveDataPost(String.format(GET_EVENT_GALLERY_URL, eventId) + "/like", formBody, getAuthorizationHeader(context))
            if (response.isNotEmpty()){
                val responseBody = successRequest(response)
                val jsonResponse = JSONObject(responseBody)
                // likes must be in the resultset; without it getLong throws and the call reports
                // server_error before anything is stored.
                val likesCount: Long = jsonResponse.getLong("likes")

                val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(GalleryPhoto::class.java)
                val photo = box[photoId]
                photo.likesCount = likesCount
                photo.isFavorite = favorite
                box.put(photo)
                result.onSuccess(true)
            }
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException){
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }catch (e: NetworkException){
            result.onError(e)
        } catch (e: SpecialStatusException) {
            result.onError(NetworkException(context.getString(R.string.authentication_error)))
        }
    }

    /**
     * Uploads the photos as one multipart form and stores the returned photo limit and remaining
     * count on the local event.
     */
    fun uploadPhotos(context: Context, eventId: Long, photos: List<File>): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit {
            try {

                val multipartBody = MultipartBody.Builder()
                multipartBody.setType(MultipartBody.FORM)
                // Parts are named image[0], image[1] and so on, each with its file name and
                // Constants.MEDIA_TYPE_IMAGE. photos must not be empty, as OkHttp's
                // MultipartBody.Builder.build rejects a body without parts.
                for ((idx, image) in photos.withIndex()) {
                    multipartBody.addFormDataPart("image[$idx]",
                        image.name, image.asRequestBody(
                            Constants.MEDIA_TYPE_IMAGE
                        )
                    )
                }

                val response = retrieveDataPost(String.format(GET_EVENT_GALLERY_URL, eventId), multipartBody.build(), getAuthorizationHeader(context))
                if (response.isNotEmpty()){
                    val responseBody = successRequest(response)
                    val jsonResponse = JSONObject(responseBody)

                    // Both counts are required; getInt throws when either is missing, before the
                    // event is touched.
                    val photosLimit: Int = jsonResponse.getInt("photos_limit")
                    val remainingPhotos: Int = jsonResponse.getInt("remaining_photos")

                    val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                    val event = box[eventId]
                    event.photosLimit = photosLimit
                    event.remainingPhotos = remainingPhotos
                    box.put(event)
                    result.onSuccess(true)
                }
            }  catch (e: IOException) {
                result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException){
                result.onError(NetworkException(context.getString(R.string.server_error)))
            }catch (e: NetworkException){
                result.onError(e)
            } catch (e: SpecialStatusException) {
                result.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }

        return result
    }

    /**
     * Replaces the event's evaluation surveys with the reply's, each copied with the event id;
     * success is reported as Unit.
     */
    fun fetchEvaluationSurveys(context: Context, eventId: Long): NetworkCall<Unit> {
        val result = NetworkCall<Unit>()

        executor.submit {
            try {
                val response = retrieveDataGet(String.format(GET_EVENT_EVALUATIONS_URL, eventId), getAuthorizationHeader(context))
                if (response.isNotEmpty()) {
                    val responseBody = successRequest(response)
                    // A null parse result becomes a JSONException, reported as server_error.
                    val parsed = gson.fromJson(responseBody, EvaluationSurveysResponse::class.java)
                        ?: throw JSONException("Error parsing evaluations")

                    val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(EvaluationSurvey::class.java)
                    // Replace the cached surveys of this event with the fresh ones
                    box.query().equal(EvaluationSurvey_.eventId, eventId).build().remove()

                    // The copies carry the event id that the removal query above matched on.
                    val list = parsed.evaluations.map { it.copy(eventId = eventId) }
                    box.put(list)
                    result.onSuccess(Unit)
                }

            } catch (e: IOException) {
                result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException){
                result.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException){
                result.onError(e)
            } catch (e: SpecialStatusException) {
                result.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }

        return result
    }

    /**
     * Stores the questions and answers of one evaluation survey, read from the evaluation object
     * of the resultset. Rows of this survey and event are removed first; questions are copied with
     * survey and event ids, and each answer with those ids and its question's id.
     */
    fun fetchEvaluationSurveyData(context: Context, eventId: Long, surveyId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit {
            try {
                val response = retrieveDataGet(String.format(GET_EVENT_EVALUATION_URL, eventId, surveyId), getAuthorizationHeader(context))
                if (response.isNotEmpty()){
                    val responseBody = successRequest(response)

                    val jsonResponse = JSONObject(responseBody)
                    // getJSONObject throws when evaluation is missing, and the call reports
                    // server_error.
                    val evaluationObject = jsonResponse.getJSONObject("evaluation")
                    val parsed = gson.fromJson(evaluationObject.toString(), EvaluationSurveyDataResponse::class.java)

                    val questionsBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(EvaluationSurveyQuestion::class.java)
                    val answersBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(EvaluationSurveyAnswer::class.java)

                    // Drop the cached questions and answers of this survey before storing the fresh ones
                    questionsBox.query().equal(EvaluationSurveyQuestion_.eventId, eventId).equal(EvaluationSurveyQuestion_.surveyId, surveyId).build().remove()
                    answersBox.query().equal(EvaluationSurveyAnswer_.eventId, eventId).equal(EvaluationSurveyAnswer_.surveyId, surveyId).build().remove()

                    // The stored questions are copies; the parsed originals are not put.
                    val questions = parsed.questions.map { it.copy(surveyId = surveyId, eventId = eventId) }
                    questionsBox.put(questions)

                    // Answers are put per question, one batch each.
                    for (question in questions) {
                        val answers = question.answers.map { it.copy(surveyId = surveyId, surveyQuestionId = question.id, eventId = eventId) }
                        answersBox.put(answers)
                    }

                    result.onSuccess(true)
                }

            } catch (e: IOException) {
                result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException){
                result.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException){
                result.onError(e)
            } catch (e: SpecialStatusException) {
                result.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }

        return result
    }

    /**
     * Sends one JSON object per answered question: a map of 10 to 3 and 11 to 5 becomes questions
     * [{id 10, user_answer 3}, {id 11, user_answer 5}], in whatever order the HashMap iterates.
     */
    fun submitEvaluationAnswers(context: Context, eventId: Long, surveyId: Long, userAnswers: HashMap<Long, Long>): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit {
            try {
                val json = JSONObject()
                val array = JSONArray()
                for ((questionId, answerId) in userAnswers) {
                    val questionObj = JSONObject()
                    questionObj.put("id", questionId)
                    questionObj.put("user_answer", answerId)
                    array.put(questionObj)
                }
                json.put("questions", array)

                val jsonStringBody = json.toString()
                // The RequestBody overload of retrieveDataPost sends the JSON as built, without
                // the ASCII folding of the String overload.
                val requestBody: RequestBody = jsonStringBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                successRequest(retrieveDataPost(String.format(SUBMIT_EVENT_EVALUATION_URL, eventId, surveyId), requestBody, getAuthorizationHeader(context)))

                // Success is reported once the server accepts the answers; the result set is not read.
                result.onSuccess(true)
            } catch (e: IOException) {
                result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                result.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                result.onError(e)
            } catch (e: Exception) {
                // Any other exception is reported as server_error.
                result.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }

        return result
    }

    fun fetchVoteSurveys(context: Context, eventId: Long): NetworkCall<Unit> {
        val result = NetworkCall<Unit>()
        executor.submit { fetchVoteSurveysTask(eventId, context, result) }
        return result
    }

    /**
     * Replaces the event's vote surveys with the reply's, copied with the event id.
     */
    private fun fetchVoteSurveysTask(eventId: Long, context: Context, call: NetworkCall<Unit>) {
        try {
            val url = "${Configs.API}/events/${eventId}/votes"
            val headers = getAuthorizationHeader(context)

            val response = retrieveDataGet(url, headers)
            val successResponse = successRequest(response)

            val votesResponse = gson.fromJson(successResponse, VoteSurveysResponse::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val voteSurveyBox = boxStore.boxFor(VoteSurvey::class.java)

            // 1. Borramos solo los de este evento
            val query = voteSurveyBox.query().equal(VoteSurvey_.eventId, eventId).build()
            query.remove()

            // 2. Inyectamos la relación correcta y guardamos en lote
            val surveysToSave = votesResponse.votes.map { it.copy(eventId = eventId) }
            // The whole list is put in one batch after the event's old votes were removed.
            voteSurveyBox.put(surveysToSave)

            call.onSuccess(Unit)
        } catch (e: NetworkException) {
            call.onError(e)
        } catch (e: SpecialStatusException) {
            call.onError(NetworkException(context.getString(R.string.authentication_error)))
        } catch (e: IOException) {
            call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            call.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    /**
     * Loads one vote's details: the stored VoteSurvey, if present, gets label, total and answered
     * from the reply, and the vote's answers are replaced by copies carrying vote and event ids.
     */
    fun fetchVoteDetails(
        context: Context,
        eventId: Long,
        voteId: Long
    ): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                val url = "${Configs.API}/events/${eventId}/votes/${voteId}"
                val headers = getAuthorizationHeader(context)

                val response = retrieveDataGet(url, headers)
                val successResponse = successRequest(response)

                val detailsResponse =
                    gson.fromJson(successResponse, VoteSurveyDetailsResponse::class.java)
                val detailedVote = detailsResponse.vote

                val boxStore = (context.applicationContext as EventtoApplication).boxStore
                val voteSurveyBox = boxStore.boxFor(VoteSurvey::class.java)
                val answersBox = boxStore.boxFor(VoteSurveyAnswer::class.java)

                val voteSurvey = voteSurveyBox.get(voteId)
                voteSurvey?.apply {
                    questionLabel = detailedVote.label
                    totalVotes = detailedVote.total
                    answered = detailedVote.answered
                }
                // A vote that is not stored is skipped, but its answers are still stored.
                voteSurvey?.let { voteSurveyBox.put(it) }

                // Stored answers for this vote are removed by eventId and voteSurveyId before the
                // new ones are put.
                answersBox.query().equal(VoteSurveyAnswer_.eventId, eventId)
                    .equal(VoteSurveyAnswer_.voteSurveyId, voteId).build().remove()

                val updatedAnswers =
                    detailedVote.answers.map { it.copy(voteSurveyId = voteId, eventId = eventId) }
                answersBox.put(updatedAnswers)
                call.onSuccess(true)
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: SpecialStatusException) {
                call.onError(NetworkException(context.getString(R.string.authentication_error)))
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return call
    }

    /**
     * Posts the chosen answer as a form field; nothing is stored locally.
     */
    fun sendVoteAnswer(
        context: Context,
        eventId: Long,
        voteId: Long,
        answer: String
    ): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                val url = "${Configs.API}/events/${eventId}/votes/${voteId}"
                val headers = getAuthorizationHeader(context)

                // Preparamos el cuerpo del formulario
                val formBody = FormBody.Builder()
                    .add("answer", answer)
                    .build()

                // Hacemos la llamada POST
                successRequest(retrieveDataPost(url, formBody, headers))
                // Si no lanza excepción, fue exitoso.
                call.onSuccess(true)
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: SpecialStatusException) {
                call.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return call
    }

    /**
     * Returns the regional ranking without storing it: the values of the positions map, entries
     * with a null name dropped, sorted by score from high to low. The sort is stable, so equal
     * scores keep map order.
     */
    fun fetchRegionalScores(context: Context, eventId: Long): NetworkCall<List<Position>> {
        val call = NetworkCall<List<Position>>()
        executor.submit {
            try {
                val url = "${Configs.API}/events/${eventId}/rally/regional"
                val headers = getAuthorizationHeader(context)

                // The raw resultset is logged before parsing.
                val rawJson = successRequest(retrieveDataGet(url, headers))
                Timber.e("API_DEBUG: Regional RAW: $rawJson") // Monitoreo

                val response = gson.fromJson(rawJson, DirectPositionsResponse::class.java)
                Timber.e("API_DEBUG: Parsed Regional: $response") // Monitoreo

                // Filtramos posiciones sin nombre y ordenamos de mayor a menor
                val sortedList = response.positions.values
                    .filter { it.name != null }
                    .sortedByDescending { it.score }

                Timber.e("API_POSITION: Posiciones procesadas: ${sortedList.size}")
                call.onSuccess(sortedList)
            } catch (e: Exception) {
                Timber.e("API_ERROR: Error fetching regional: $e")
                // Every failure, of any type, becomes a NetworkException whose message embeds the
                // exception's localized message.
                call.onError(NetworkException("Error al obtener regionales: ${e.localizedMessage}"))
            }
        }
        return call
    }

    /**
     * Same as fetchRegionalScores for the global ranking, cut to the first four after sorting.
     * Example: named scores 9, 7, 7, 5 and 3 return 9, 7, 7 and 5.
     */
    fun fetchGlobalScores(context: Context, eventId: Long): NetworkCall<List<Position>> {
        val call = NetworkCall<List<Position>>()
        executor.submit {
            try {
                val url = "${Configs.API}/events/${eventId}/rally/global"
                val headers = getAuthorizationHeader(context)

                val rawJson = successRequest(retrieveDataGet(url, headers))
                Timber.e("API_DEBUG: Global RAW: $rawJson") // 👈 Esto imprimirá el JSON en el reporte de Logcat

                val response = gson.fromJson(rawJson, DirectPositionsResponse::class.java)
                Timber.e("API_DEBUG: Parsed Global: $response") // Monitoreo

                // Filtramos posiciones sin nombre y tomamos las primeras 4 del ranking global
                val sortedList = response.positions.values
                    .filter { it.name != null }
                    .sortedByDescending { it.score }
                    .take(4)

                Timber.e("API_POSITION: Top 4 globales: ${sortedList.size}")
                call.onSuccess(sortedList)
            } catch (e: Exception) {
                Timber.e("API_ERROR: Error fetching global $e") // Monitoreo
                call.onError(NetworkException("Error al obtener globales: ${e.localizedMessage}"))
            }
        }
        return call
    }

    /**
     * Runs entirely on the calling thread: the request, the box writes and the onSuccess or
     * onError call all happen before the NetworkCall is returned, so it has to be called off the
     * main thread, where Android forbids network access. It replaces the event's trivias with the
     * reply's, copied with the event id.
     */
    fun fetchTrivia(context: Context, eventId: Long): NetworkCall<Unit> {
        val call = NetworkCall<Unit>()
        try {
            val url = "${Configs.API}/events/${eventId}/trivias"
            val headers = getAuthorizationHeader(context)

            val response = retrieveDataGet(url, headers)
            val successResponse = successRequest(response)

            val triviaResponse = gson.fromJson(successResponse, TriviaResponse::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val triviaBox = boxStore.boxFor(Trivia::class.java)

            // 1. Relacionar las trivias con el evento en Kotlin antes de guardarlas
            val triviasToSave = triviaResponse.trivias.map { it.copy(eventId = eventId) }

            // 2. Borrar las trivias anteriores de este evento y guardar las frescas
            triviaBox.query().equal(Trivia_.eventId, eventId).build().remove()
            // The copies are put in one batch right after the removal.
            triviaBox.put(triviasToSave)

            call.onSuccess(Unit)
        } catch (e: NetworkException) {
            call.onError(e)
        } catch (e: IOException) {
            call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            call.onError(NetworkException(context.getString(R.string.server_error)))
        }
        return call
    }

    /**
     * Also runs on the calling thread. Reads the trivia object of the resultset, writes its status
     * fields onto the stored trivia, then replaces that trivia's questions, answers, participants
     * and prize.
     */
    fun fetchTriviaDetails(context: Context, eventId: Long, triviaId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        try {
            val jsonDataString = retrieveDataGet("${Configs.API}/events/$eventId/trivias/$triviaId", getAuthorizationHeader(context))
            val msg = JSONObject(successRequest(jsonDataString)).getJSONObject("trivia")

            // Update Trivia Box with status fields
            val answered = msg.getInt("answered")
            val prizes = msg.safeString("prizes")
            val finished = msg.getInt("finished")
            // optLong leaves endDate at 0 when end_date is missing, while answered and finished
            // are required and throw when absent.
            val endDate = msg.optLong("end_date")
            val triviaBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Trivia::class.java)
            val triviaToUpdate = triviaBox.get(triviaId)
            triviaToUpdate.answered = answered
            triviaToUpdate.prizes = prizes
            triviaToUpdate.finished = finished
            triviaToUpdate.endDate = endDate
            // The status is stored before the nested data is parsed, so it stays updated even if a
            // later step fails.
            triviaBox.put(triviaToUpdate)

            // Parse complex payload
            val triviaData = gson.fromJson(msg.toString(), TriviaDetailsResponse::class.java)

            // Prepare Boxes
            val questionsBox = ((context.applicationContext) as EventtoApplication).boxStore.boxFor(TriviaQuestion::class.java)
            val answersBox = ((context.applicationContext) as EventtoApplication).boxStore.boxFor(TriviaAnswer::class.java)
            val participantsBox = ((context.applicationContext) as EventtoApplication).boxStore.boxFor(Participant::class.java)
            val prizesBox = ((context.applicationContext) as EventtoApplication).boxStore.boxFor(Prize::class.java)

            // Clear old data for THIS trivia to avoid duplicates
            questionsBox.query().apply {
                // Each equal adds its condition to the same builder, and ObjectBox combines them
                // with AND.
                equal(TriviaQuestion_.eventId, eventId)
                equal(TriviaQuestion_.triviaId, triviaId)
            }.build().remove()

            answersBox.query().apply {
                equal(TriviaAnswer_.eventId, eventId)
                equal(TriviaAnswer_.triviaId, triviaId)
            }.build().remove()

            participantsBox.query().apply {
                // Participants and prizes are matched by trivia id alone.
                equal(Participant_.triviaId, triviaId)
            }.build().remove()

            prizesBox.query().apply {
                equal(Prize_.triviaId, triviaId)
            }.build().remove()

            // Store Questions and Answers
            val questionsToStore = triviaData.questions.map { q ->
                q.copy(eventId = eventId, triviaId = triviaId)
            }
            questionsBox.put(questionsToStore)

            for (q in questionsToStore) {
                // Answers take their questionId from the stored question copy.
                val answersToStore = q.answers.map { a ->
                    a.copy(questionId = q.id, triviaId = triviaId, eventId = eventId)
                }
                answersBox.put(answersToStore)
            }

            // Store Prize
            triviaData.prize?.let {
                // The prize object from the reply is tagged and put; without one, none is stored
                // for this trivia.
                it.triviaId = triviaId
                prizesBox.put(it)
            }

            // Store Participants
            triviaData.participants?.let { participants ->
                val participantsToStore = participants.map { p ->
                    p.copy(triviaId = triviaId)
                }
                // Participants are copied with the trivia id and put in one batch.
                participantsBox.put(participantsToStore)
            }

            networkCall.onSuccess(true)
        } catch (exception: IOException) {
            networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            Timber.e(exception)
        } catch (exception: JSONException) {
            networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            Timber.e(exception)
        } catch (exception: NetworkException) {
            Timber.e(exception)
            networkCall.onError(exception)
        }
        return networkCall
    }

    /**
     * Runs on the pool. Posts the answers as JSON in the same shape as submitEvaluationAnswers and
     * stores nothing locally.
     */
    fun submitTriviaAnswers(context: Context, eventId: Long, triviaId: Long, answers: HashMap<Long, Long>): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        executor.submit {
            try {
                // Creamos el JSON requerido por la API:
                // { "questions": [ {"id": qid1, "user_answer": aid1}, ... ] }
                val questionsArray = JSONArray()
                for ((qid, aid) in answers) {
                    val qJson = JSONObject()
                    qJson.put("id", qid)
                    qJson.put("user_answer", aid)
                    questionsArray.put(qJson)
                }
                val bodyJson = JSONObject()
                bodyJson.put("questions", questionsArray)

                // The RequestBody overload sends the JSON without ASCII folding.
                val requestBody = bodyJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                successRequest(retrieveDataPost(
                    "${Configs.API}/events/$eventId/trivias/$triviaId",
                    requestBody,
                    getAuthorizationHeader(context)
                ))

                networkCall.onSuccess(true)
            } catch (exception: IOException) {
                networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (exception: JSONException) {
                networkCall.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (exception: NetworkException) {
                networkCall.onError(exception)
            } catch (exception: SpecialStatusException) {
                networkCall.onError(NetworkException(context.getString(R.string.authentication_error)))
            }
        }
        return networkCall
    }

    /**
     * Runs on the calling thread like fetchTrivia. Reads the event's menu config and copies its
     * feature switches onto the stored event; a reply that is an empty array or neither array nor
     * object changes nothing and still reports success.
     */
    fun fetchNavigationViewConfig(context: Context, eventId: Long): NetworkCall<Unit> {
        val networkCall = NetworkCall<Unit>()
        // Declared outside the try so the catch blocks can log up to 200 characters of it: the raw
        // envelope when successRequest failed, the resultset otherwise.
        var jsonDataString = ""
        try {
            jsonDataString = retrieveDataGet("${Configs.API}/events/$eventId/menu", getAuthorizationHeader(context))

            // From here on it holds the resultset.
            jsonDataString = successRequest(jsonDataString)

            // Trim whitespace before checking
            val trimmed = jsonDataString.trim()

            // The config may come as an array (first element used) or as an object
            val configResponse: GetNavigationViewConfigResponse? = when {
                trimmed.startsWith("[") -> {
                    val arr = JSONArray(trimmed)
                    // Example: [] gives null and leaves the event as stored; an array of two
                    // objects uses only the first.
                    if (arr.length() == 0) null
                    else gson.fromJson(arr.getJSONObject(0).toString(), GetNavigationViewConfigResponse::class.java)
                }
                trimmed.startsWith("{") -> {
                    gson.fromJson(trimmed, GetNavigationViewConfigResponse::class.java)
                }
                else -> null
            }

            configResponse?.let {
                val eventBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)
                // Read and written in one transaction, so a write of this event from another thread
                // (the agenda's first-visit flag) can't fall in between and be lost.
                eventBox.store.runInTx {
                    // A config for an event that is not stored is dropped.
                    val eventToUpdate: Event? = eventBox.get(eventId)
                    eventToUpdate?.let {
                        eventToUpdate.isItineraryFeatureEnabled = configResponse.hasItinerary
                        eventToUpdate.isSpeakersFeatureEnabled = configResponse.hasSpeakers
                        eventToUpdate.isSponsorsFeatureEnabled = configResponse.hasSponsors
                        eventToUpdate.isFilesFeatureEnabled = configResponse.hasDocuments
                        eventToUpdate.isLinksFeatureEnabled = configResponse.hasLinks
                        eventToUpdate.isTicketsFeatureEnabled = configResponse.hasTickets
                        eventToUpdate.isContactsFeatureEnabled = configResponse.hasContacts
                        eventToUpdate.isSurveysFeatureEnabled = configResponse.hasSurveys
                        eventToUpdate.isTriviaFeatureEnabled = configResponse.hasTrivia
                        eventToUpdate.isVotesFeatureEnabled = configResponse.hasVotes
                        eventToUpdate.isEvaluationsFeatureEnabled = configResponse.hasEvaluations
                        eventToUpdate.isRegionalScoresEnabled = configResponse.showRegionalScores
                        eventToUpdate.isTotalScoresEnabled = configResponse.showTotalScores
                        eventBox.put(eventToUpdate)
                    }
                }
            }
            networkCall.onSuccess(Unit)
        } catch (exception: SpecialStatusException) {
            // Status 4 clears the stored access token and current event id, then reports
            // server_error; a failure while clearing prefs is ignored.
            Timber.e(exception, "SpecialStatusException en NavConfig eventId=$eventId body=%s", jsonDataString.take(200))
            try {
                context.prefs().accessToken = ""
                context.prefs().currentEventId = 0
            } catch (_: Exception) {}
            networkCall.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (exception: JsonSyntaxException) {
            // A body Gson cannot map leaves the event's switches as they were.
            Timber.e(exception, "JSON inválido en NavConfig eventId=$eventId body=%s", jsonDataString.take(200))
            // Continuar con valores por defecto en lugar de mostrar error al usuario
            networkCall.onSuccess(Unit)
        } catch (exception: IOException) {
            networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (exception: JSONException) {
            networkCall.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (exception: NetworkException) {
            networkCall.onError(exception)
        }
        return networkCall
    }

    /**
     * Runs on the calling thread. Replaces one session's stored questions with the reply's, each
     * tagged with event and session ids.
     */
    fun fetchQuestions(context: Context, eventId: Long, sessionId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        try {
            val jsonDataString = retrieveDataGet("${Configs.API}/events/$eventId/sessions/$sessionId/question", getAuthorizationHeader(context))

            val msg = successRequest(jsonDataString)
            val data: GetQuestionsResponse? = gson.fromJson(msg, GetQuestionsResponse::class.java)

            // A null parse result becomes a JSONException, reported as server_error.
            if (data == null)
                throw JSONException("Error parsing questions")

            val questionsBox = ((context.applicationContext) as EventtoApplication).boxStore.boxFor(Question::class.java)

            // Eliminar preguntas antiguas para esta sesión antes de insertar las nuevas
            questionsBox.query().apply {
                equal(Question_.eventId, eventId)
                equal(Question_.sessionId, sessionId)
            }.build().remove()

            // Asegurar que cada pregunta tenga eventId y sessionId
            val normalizedQuestions = data.questions.onEach { q ->
                q.eventId = eventId
                q.sessionId = sessionId
            }
            // onEach changed the parsed objects in place, and those are put.
            questionsBox.put(normalizedQuestions)

            networkCall.onSuccess(true)
        } catch (exception: IOException) {
            networkCall.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (exception: JSONException) {
            networkCall.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (exception: NetworkException) {
            networkCall.onError(exception)
        }
        return networkCall
    }

/**
 * Runs on the calling thread. Posts a question and stores the question object the server returns,
 * tagged with event and session ids.
 */
fun submitQuestion(context: Context, eventId: Long, sessionId: Long, question: String): NetworkCall<Boolean> {
    val call = NetworkCall<Boolean>()
    try {
        val body = FormBody.Builder().add("question", question).build()
        val endpoint = "${Configs.API}/events/$eventId/sessions/$sessionId/question"
        val responseString = successRequest(retrieveDataPost(endpoint, body, getAuthorizationHeader(context)))
        // A null parse result is reported as server_error through the thrown JSONException.
        val response: PostQuestionResponse = gson.fromJson(responseString, PostQuestionResponse::class.java)
            ?: throw JSONException("Error parsing question")

        val box: Box<Question> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Question::class.java)
        val newQuestion = response.question
        newQuestion.eventId = eventId
        newQuestion.sessionId = sessionId
        box.put(newQuestion)

        call.onSuccess(true)
    } catch (e: IOException) {
        call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
    } catch (e: JSONException) {
        call.onError(NetworkException(context.getString(R.string.server_error)))
    } catch (e: NetworkException) {
        call.onError(e)
    }
    return call
}

/**
 * Runs on the calling thread. The call without a body posts "{}" as JSON; the server answers with
 * the new liked state, and the stored question found by id, event and session gets that state and
 * its like count moved by one.
 */
fun toggleQuestionLike(context: Context, eventId: Long, sessionId: Long, questionId: Long): NetworkCall<Unit> {
    val call = NetworkCall<Unit>()
    try {
        val responseString = successRequest(
            retrieveDataPost(
                "${Configs.API}/events/$eventId/sessions/$sessionId/question/$questionId",
                headers = getAuthorizationHeader(context)
            )
        )
        // getBoolean needs liked; without it the call reports server_error and nothing changes.
        val liked = JSONObject(responseString).getBoolean("liked")

        val box: Box<Question> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Question::class.java)
        // A question that is not stored is skipped, and the call still succeeds.
        val storedQuestion = box.query {
            equal(Question_.id, questionId)
            equal(Question_.eventId, eventId)
            equal(Question_.sessionId, sessionId)
        }.findFirst()

        // Mirror the new like state locally so the counter updates without a refetch
        storedQuestion?.let {
            it.isLiked = liked
            val likes = it.likes
            // Example: likes 4 with liked true becomes 5; with liked false it becomes 3.
            it.likes = if (liked) likes + 1L else likes - 1L
            box.put(it)
        }

        call.onSuccess(Unit)
    } catch (e: IOException) {
        call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
    } catch (e: JSONException) {
        call.onError(NetworkException(context.getString(R.string.server_error)))
    } catch (e: NetworkException) {
        call.onError(e)
    }
    return call
}

/**
 * Sends the stored access token as the raw Authorization value, with no scheme prefix.
 */
private fun getAuthorizationHeader(context: Context): HashMap<String, String> {
    val headers = HashMap<String, String>()
    val accessToken = context.prefs().accessToken
    // An empty token means no header, so the request goes out without credentials.
    if (accessToken.isNotEmpty()) headers["Authorization"] = accessToken

    return headers
}

// Unwraps the envelope built by buildResponseString and returns the "resultset" on success
@Throws(NetworkException::class, IOException::class, JSONException::class)
private fun successRequest(jsonString: String?): String {
    // Trace: request_status_code 0 with server_response holding statuscode 0 and a resultset
    // returns the resultset text. statuscode 4 throws SpecialStatusException; any other code
    // throws NetworkException.
    jsonString?.let {
        val mainObject: JSONObject = JSONObject(jsonString)
        val mainObjectCode: Int = mainObject.optInt("request_status_code")
        val serverResponseObject: JSONObject? = mainObject.optJSONObject("server_response")
        // Envelope code 2 (a 4xx reply), a null input or a server_response that is not a JSON
        // object skip this block and end in the IOException at the bottom.
        if (mainObjectCode == 0 && serverResponseObject != null) {
            // Either spelling of the status key is accepted, lowercase first; isNull is true for a
            // missing key as well as for JSON null, and with neither present an IOException is
            // thrown.
            val statusCode: Int = if (!serverResponseObject.isNull("statuscode"))
                serverResponseObject.optInt("statuscode")
            else if (!serverResponseObject.isNull("statusCode"))
                serverResponseObject.optInt("statusCode")
            else
                throw IOException()
            if (statusCode == 0) {
                // The resultset is read through safeString and returned as text for the caller to
                // parse.
                return serverResponseObject.safeString("resultset")
            } else if (statusCode == 4) {
                throw SpecialStatusException()
            } else {
                // The message comes from statusmessage, then statusMessage, then the fixed
                // "Network error".
                val serverError: String = if (!serverResponseObject.isNull("statusmessage"))
                    serverResponseObject.safeString("statusmessage")
                else
                    if (!serverResponseObject.isNull("statusMessage"))
                        serverResponseObject.safeString("statusMessage")
                    else
                        "Network error"

                throw NetworkException(serverError)
            }
        }
    }
    // Reached for a null input and for every envelope that does not match the shape checked above;
    // callers show it as error_contacting_server.
    throw IOException()
}

@Throws(NetworkException::class, IOException::class, JSONException::class)
private fun getStatusMessage(jsonString: String?): String {
    // With envelope code 0, status 0 returns "statusmessage", status 4 raises SpecialStatusException
    // and anything else raises NetworkException with "statusmessage", or an empty message if it is
    // missing.
    jsonString?.let {
        val mainObject: JSONObject = JSONObject(jsonString)
        val mainObjectCode: Int = mainObject.optInt("request_status_code")
        val serverResponseObject: JSONObject? = mainObject.optJSONObject("server_response")
        // Unlike successRequest, a server_response that is missing under code 0 leads to
        // NetworkException with an empty message.
        if (mainObjectCode == 0) {
            // Only the lowercase statuscode key is read, and optInt gives 0 when it is missing, so
            // such a reply counts as success.
            val statusCode: Int? = serverResponseObject?.optInt("statuscode")
            if (statusCode == 0) return serverResponseObject?.optString("statusmessage") ?: ""
            if (statusCode == 4) {
                throw SpecialStatusException()
            }
            throw NetworkException(serverResponseObject?.optString("statusmessage") ?: "")
        }
    }
    throw IOException()
}

/**
 * Posts a prepared body. The fixed headers go first and the caller's are appended after them with
 * addHeader, so none is replaced.
 */
@Throws(IOException::class)
fun retrieveDataPost(endpointInput: String, requestBody: RequestBody, headers: HashMap<String, String>? = null): String {
    // Only spaces are encoded: a path containing my event becomes my%20event, and other characters
    // are left as they are.
    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder().apply {
        url(endpoint)
        post(requestBody)
        // Every request from these helpers sends Device-Os 1, while login, register and updateUser
        // send os_device 2 in their forms.
        addHeader("Device-Os", "1")
        addHeader("App-Version", "2.12.1")
        addHeader("language", Locale.getDefault().language)
        appendHeaders(headers, this)
    }.build()

    // execute blocks the current thread until the reply arrives; buildResponseString then turns it
    // into the envelope.
    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

/**
 * Posts JSON text, with an empty "{}" body when the input is null or empty.
 */
@Throws(IOException::class)
fun retrieveDataPost(endpointInput: String, jsonInput: String? = "", headers: HashMap<String, String>? = null): String {
    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint).apply {
            // Before sending, the text is decomposed to NFD and every non-ASCII character removed,
            // so accented letters keep only their base: año becomes ano.
            if (!jsonInput.isNullOrEmpty()) {
                val jsonStr = Normalizer.normalize(jsonInput, Normalizer.Form.NFD)
                // Characters with no ASCII base, such as emoji, disappear entirely.
                post(jsonStr.replace("[^\\p{ASCII}]".toRegex(), "").toRequestBody(JSON))
            } else
                post("{}".toRequestBody(JSON))

            addHeader("Device-Os", "1")
            addHeader("App-Version", "2.12.1")
            addHeader("language", Locale.getDefault().language)
            appendHeaders(headers, this)
        }.build()

    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

/**
 * GETs the endpoint with the fixed headers plus the caller's and returns the envelope built by
 * buildResponseString.
 */
@Throws(IOException::class)
fun retrieveDataGet(endpointInput: String, headers: HashMap<String, String>? = null): String {
    val endpoint  = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint)
        .get().apply {
            addHeader("Device-Os", "1")
            addHeader("App-Version", "2.12.1")
            addHeader("language", Locale.getDefault().language)
            appendHeaders(headers, this)
        }.build()

    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

/**
 * DELETE with optional JSON text, folded to ASCII as in the String overload of retrieveDataPost.
 */
@Throws(IOException::class)
fun retrieveDataDelete(endpointInput: String, jsonInput: String? = "", headers: HashMap<String, String>? = null): String {
    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint).apply {
            // A null or empty input uses OkHttp's delete(), which sends an empty body.
            if (!jsonInput.isNullOrEmpty()) {
                val jsonStr = Normalizer.normalize(jsonInput, Normalizer.Form.NFD)
                delete(jsonStr.replace("[^\\p{ASCII}]".toRegex(), "").toRequestBody(JSON))
            } else
                delete()

            addHeader("Device-Os", "1")
            addHeader("App-Version", "2.12.1")
            addHeader("language", Locale.getDefault().language)
            appendHeaders(headers, this)
        }.build()

    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

/**
 * DELETE with a prepared body.
 */
@Throws(IOException::class)
fun retrieveDataDelete(endpointInput: String, requestBody: RequestBody?, headers: HashMap<String, String>? = null): String?{

    // A null body makes no request and returns null, which successRequest turns into an
    // IOException.
    if (requestBody == null) {
        return null
    }

    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint).apply {
            delete(requestBody)
            addHeader("Device-Os", "1")
            addHeader("App-Version", "2.12.1")
            addHeader("language", Locale.getDefault().language)
            appendHeaders(headers, this)
        }.build()

    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

/**
 * PUT with a prepared body; as with the DELETE overload, a null body returns null without a
 * request.
 */
@Throws(IOException::class)
fun retrieveDataPut(endpointInput: String, requestBody: RequestBody?, headers: HashMap<String, String>? = null): String?{

    if (requestBody == null) {
        return null
    }

    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint).apply {
           put(requestBody)
            addHeader("Device-Os", "1")
            addHeader("App-Version", "2.12.1")
            addHeader("language", Locale.getDefault().language)
            appendHeaders(headers, this)
        }.build()

    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

/**
 * Adds each caller header with addHeader, so a name already present would be sent twice rather
 * than replaced.
 */
private fun appendHeaders(headers: HashMap<String, String>?, requestBuilder: Request.Builder) {
    headers?.let {
        for (entry in it) {
            requestBuilder.addHeader(entry.key, entry.value)
        }
    }
}

// Wraps the response body in an envelope: request_status_code 0 for success, 2 for client errors
@Throws(IOException::class)
private fun buildResponseString(response: Response): String {

    // Maps 2xx to 0 and 4xx to 2; any other status, such as a 5xx, becomes 6, which closes the
    // response and throws IOException.
    val codeString: Int = when (response.code) {
        in 200..299 -> 0
        in 400..499 -> 2
        else -> 6
    }

    return when(codeString) {
        0, 2 -> {
            // The body is spliced in as raw text, so it must itself be JSON: a 404 with body
            // {"statusCode":1} gives {"request_status_code": 2,"server_response":
            // {"statusCode":1}}, while an HTML body makes the envelope unparsable and
            // successRequest throws JSONException.
            val json = StringBuilder("{")
            // string() reads and closes the body, so this path needs no separate close.
            val responseVal: String = response.body?.string() ?: ""
            json.append("\"request_status_code\": $codeString")
            json.append(",\"server_response\": ")
            if (responseVal.isNotEmpty()) {
                json.append(responseVal)
            } else {
                // An empty body becomes an empty JSON string, which successRequest does not accept
                // as an object and answers with IOException.
                json.append("\"\"")
            }
            json.append("}")
            json.toString()
        }

        6 -> {
            // The body is never read on this path, so the response is closed here before throwing.
            response.close()
            throw IOException("Unexpected code $response")
        }
        else -> throw IOException("Unexpected code $response")
    }
}
}
