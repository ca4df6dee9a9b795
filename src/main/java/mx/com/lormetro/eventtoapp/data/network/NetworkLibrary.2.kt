package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SsoExchangeResult
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.removeData
import mx.com.lormetro.eventtoapp.util.safeString
import mx.com.lormetro.eventtoapp.util.storeUserData
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object NetworkLibrary : Configs {

    private const val DELETE_ACCOUNT_URL = "https://admin.platform-host.example/sampleclient/api/user"
    private const val FETCH_EVENTS_URL = "https://admin.platform-host.example/sampleclient/api/events"
    private const val GET_USER_URL = "https://admin.platform-host.example/sampleclient/api/user"
    private const val LOGIN_URL = "https://admin.platform-host.example/sampleclient/api/user/auth"
    private const val LOGOUT_URL = "https://admin.platform-host.example/sampleclient/api/user/auth"
    private const val RECOVER_URL = "https://admin.platform-host.example/sampleclient/api/user/password"
    private const val REGISTER_URL = "https://admin.platform-host.example/sampleclient/api/user"
    private const val RESEND_VERIFICATION_URL =
        "https://admin.platform-host.example/sampleclient/api/user/resendEmailVerification"
    private const val SEND_INFORMATION_URL =
        "https://admin.platform-host.example/sampleclient/api/user/sendEmailData"
    private const val UPDATE_PASSWORD_URL = "https://admin.platform-host.example/sampleclient/api/user/password"

    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    private const val REQUEST_SERVER_RESPONSE = "server_response"
    private const val REQUEST_STATUS_CODE = "request_status_code"

    /**
     * A cached pool starts a new thread whenever none is idle, so concurrent calls do not wait for
     * each other. Callbacks run on these worker threads, not on the main thread.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /** Handler para postear callbacks en el Main thread. */
    val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on first use and then shared by every request, so all calls reuse one connection pool.
     */
    private val okhttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    internal val gson: Gson by lazy { GsonBuilder().create() }

    // User Methods

    fun exchangeSsoTokenDirect(
        context: Context,
        token: String,
        clientCode: String,
        deviceId: String
    ): NetworkCall<SsoExchangeResult> {

        val call = NetworkCall<SsoExchangeResult>()

        executor.submit {
            try {

                val url = "https://admin.platform-host.example/$clientCode/api/auth/sso/exchange"

                val jsonBody = JSONObject().apply {
                    put("token", token)
                    put("clientCode", clientCode)
                    put("deviceId", deviceId)
                }

                val body = jsonBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("Device-Os", "1")
                    .addHeader("Device-Id", deviceId)
                    .addHeader("App-Version", "2.12.1")
                    .addHeader("Language", Locale.getDefault().language)
                    .build()

                val response = okhttpClient.newCall(request).execute()
                val rawBody = response.body?.string().orEmpty()

                Timber.tag("SSO_DEBUG").d("HTTP ${response.code} bodyLen=${rawBody.length}")

                // HTTP failures and empty bodies are reported through onSuccess with success =
                // false, not onError; only thrown exceptions reach onError.
                if (!response.isSuccessful || rawBody.isBlank()) {
                    call.onSuccess(
                        SsoExchangeResult(
                            success = false
                        )
                    )
                    return@submit
                }

                val json = JSONObject(rawBody)

                // The wrapper key is tried in the order "resultset", "resultSet", "result_set",
                // and the first one that holds an object wins.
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

                // "user" is preferred, and "User" is read only when "user" is missing or is not an
                // object.
                val userJson = runCatching { resultSet.getJSONObject("user") }.getOrNull()
                    ?: resultSet.optJSONObject("User")

                // Stays 0 when neither key is present or the value is not numeric, so callers must
                // treat 0 as "no current event".
                val currentEventId = when {
                    resultSet.has("currentEventId") -> resultSet.optLong("currentEventId", 0L)
                    resultSet.has("current_event_id") -> resultSet.optLong("current_event_id", 0L)
                    else -> 0L
                }

                if (serverToken.isNullOrBlank() || userJson == null) {
                    Timber.tag("SSO_DEBUG").e(
                        "Token vacío o user null. " +
                                "tokenLen=${serverToken?.length ?: 0}, userNull=${userJson == null}. " +
                                "resultset=$resultSet"
                    )
                    // currentEventId is passed back even when login fails, so callers can still
                    // see which event the server reported.
                    call.onSuccess(
                        SsoExchangeResult(
                            success = false,
                            currentEventId = currentEventId
                        )
                    )
                    return@submit
                }

                // SSO sessions are recorded as loginType 1, the same value the email/password
                // login sends as type_login.
                prefs(context).accessToken = serverToken
                prefs(context).loginType = 1
                Timber.tag("SSO_DEBUG").d("Token guardado en prefs")
                Timber.tag("SSO_DEBUG").d("LoginType guardado: ${prefs(context).loginType}")

                storeUserData(context, userJson.toString())

                // Social credentials are cleared so that values from an earlier social login are
                // not kept alongside the SSO session.
                prefs(context).socialId = ""
                prefs(context).socialToken = ""

                call.onSuccess(
                    SsoExchangeResult(
                        success = true,
                        token = serverToken,
                        currentEventId = currentEventId
                    )
                )

            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: Exception) {
                Timber.e(e)
                call.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }

        return call
    }

    fun login(
        context: Context,
        loginType: Int,
        email: String = "",
        password: String = "",
        socialId: String = "",
        socialToken: String = ""
    ): NetworkCall<Int> {
        val call = NetworkCall<Int>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                    .add("id_device", prefs(context).firebaseToken)
                    .add("os_device", "2").add("language", Locale.getDefault().language)
                    .add("type_login", if (loginType == 0) "1" else "$loginType")
                // Types 0 and 1 both authenticate with email and password, and type 0 is sent to
                // the server as "1". Every other type sends the social id and token instead.
                if (loginType == 0 || loginType == 1) {
                    requestBody.add("email", email).add("password", password)
                } else {
                    requestBody.add("user_id", socialId).add("token_auth", socialToken)
                }
                val strResponse = successRequest(
                    retrieveDataPost(LOGIN_URL, requestBody.build())
                )
                // Guest data is cleared only after the request has returned a response string, so
                // a failed attempt leaves the guest session untouched.
                if (isGuest(context)) removeData(context)
                val dataObj = JSONObject(strResponse)
                val strUser = dataObj.optString("user")
                val token = dataObj.safeString("_token")
                prefs(context).accessToken = token
                storeUserData(context, strUser)
                // The caller's loginType is stored unchanged, so a type 0 login is saved as 0 even
                // though the server received "1".
                prefs(context).loginType = loginType
                prefs(context).socialId = socialId
                prefs(context).socialToken = socialToken
                // 2 means a normal login and 1 means the server answered with
                // SpecialStatusException; callers tell the two outcomes apart by this value.
                call.onSuccess(2)
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: SpecialStatusException) {
                call.onSuccess(1)
            }
        }
        return call
    }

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
                // A blank email is left out of the form instead of being sent as an empty field.
                if (email.isNotBlankOrEmpty()) {
                    requestBody.add("email", email)
                }
                // Extra fields are added after name, last name and email but before the device
                // fields. FormBody keeps duplicate keys, so a repeated key is sent more than once.
                extraFormFields?.forEach { (key, value) ->
                    requestBody.add(key, value)
                }
                requestBody
                    .add("id_device", prefs(context).firebaseToken)
                    .add("os_device", "2").add("language", Locale.getDefault().language)
                    .add("type_login", "$loginType")
                // Unlike login, only type 1 sends a password here; every other type, including 0,
                // registers with the social id and token.
                if (loginType == 1) {
                    requestBody.add("password", password)
                } else {
                    requestBody.add("user_id", socialId)
                    requestBody.add("token_auth", socialToken)
                }
                val strResponse = successRequest(retrieveDataPost(REGISTER_URL, requestBody.build()))
                // As in login, guest data is dropped only once registration has returned a
                // response.
                if (isGuest(context)) removeData(context)
                val dataObj = JSONObject(strResponse)
                val strUser = dataObj.safeString("user")
                val token = dataObj.safeString("_token")
                prefs(context).accessToken = token
                storeUserData(context, strUser)
                prefs(context).loginType = loginType
                prefs(context).socialId = socialId
                prefs(context).socialToken = socialToken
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

    fun recoverPassword(context: Context, email: String): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                    .add("email", email).add("language", Locale.getDefault().language)
                // The response content is ignored; reaching the next line only means the request
                // did not throw.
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

}
