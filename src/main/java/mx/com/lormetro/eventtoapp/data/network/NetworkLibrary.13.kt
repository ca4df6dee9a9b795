package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import io.objectbox.Box
import io.objectbox.kotlin.query
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.PostQuestionResponse
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.data.model.Question_
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.safeString
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.text.Normalizer
import java.util.Locale

object NetworkLibrary : Configs {
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

fun submitQuestion(context: Context, eventId: Long, sessionId: Long, question: String): NetworkCall<Boolean> {
    val call = NetworkCall<Boolean>()
    try {
        val body = FormBody.Builder().add("question", question).build()
        val endpoint = "https://admin.events.example/client/api/events/$eventId/sessions/$sessionId/question"
        val responseString = successRequest(retrieveDataPost(endpoint, body, getAuthorizationHeader(context)))
        // Gson returns null for an empty resultset, which is turned into a JSONException here.
        val response: PostQuestionResponse = gson.fromJson(responseString, PostQuestionResponse::class.java)
            ?: throw JSONException("Error parsing question")

        val box: Box<Question> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Question::class.java)
        val newQuestion = response.question
        // The event and session ids are set so the three-field query in toggleQuestionLike can
        // find this row later.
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

fun toggleQuestionLike(context: Context, eventId: Long, sessionId: Long, questionId: Long): NetworkCall<Unit> {
    val call = NetworkCall<Unit>()
    try {
        val responseString = successRequest(
            retrieveDataPost(
                "https://admin.events.example/client/api/events/$eventId/sessions/$sessionId/question/$questionId",
                headers = getAuthorizationHeader(context)
            )
        )
        // The server returns the like state after the toggle, and the local count moves by one to
        // match it.
        val liked = JSONObject(responseString).getBoolean("liked")

        val box: Box<Question> = (context.applicationContext as EventtoApplication).boxStore.boxFor(Question::class.java)
        // If no local row matches all three ids, nothing is stored and the call still succeeds.
        val storedQuestion = box.query {
            equal(Question_.id, questionId)
            equal(Question_.eventId, eventId)
            equal(Question_.sessionId, sessionId)
        }.findFirst()

        // Mirror the new like state locally so the counter updates without a refetch
        storedQuestion?.let {
            it.liked = liked
            val likes = it.likes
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

private fun getAuthorizationHeader(context: Context): HashMap<String, String> {
    val headers = HashMap<String, String>()
    val accessToken = context.prefs().accessToken
    // The header is left out when no token is stored, and the token is sent exactly as saved, with
    // no scheme prefix.
    if (accessToken.isNotEmpty()) headers["Authorization"] = accessToken

    return headers
}

// Unwraps the envelope built by buildResponseString and returns the "resultset" on success
@Throws(NetworkException::class, IOException::class, JSONException::class)
private fun successRequest(jsonString: String?): String {
    jsonString?.let {
        val mainObject: JSONObject = JSONObject(jsonString)
        val mainObjectCode: Int = mainObject.optInt("request_status_code")
        val serverResponseObject: JSONObject? = mainObject.optJSONObject("server_response")
        // Null input, a nonzero envelope code, or a non-object "server_response" all reach the
        // IOException at the end.
        if (mainObjectCode == 0 && serverResponseObject != null) {
            // Both key spellings are accepted; lowercase "statuscode" wins when both are present.
            val statusCode: Int = if (!serverResponseObject.isNull("statuscode"))
                serverResponseObject.optInt("statuscode")
            else if (!serverResponseObject.isNull("statusCode"))
                serverResponseObject.optInt("statusCode")
            else
                throw IOException()
            if (statusCode == 0) {
                return safeString(serverResponseObject, "resultset")
            } else if (statusCode == 4) {
                throw SpecialStatusException()
            } else {
                val serverError: String = if (!serverResponseObject.isNull("statusmessage"))
                    safeString(serverResponseObject, "statusmessage")
                else
                    if (!serverResponseObject.isNull("statusMessage"))
                        safeString(serverResponseObject, "statusMessage")
                    else
                        "Network error"

                throw NetworkException(serverError)
            }
        }
    }
    throw IOException()
}

@Throws(NetworkException::class, IOException::class, JSONException::class)
private fun getStatusMessage(jsonString: String?): String {
    // Every path throws. With envelope code 0, status 4 raises SpecialStatusException and anything
    // else raises NetworkException with "statusmessage", or an empty message if it is missing.
    jsonString?.let {
        val mainObject: JSONObject = JSONObject(jsonString)
        val mainObjectCode: Int = mainObject.optInt("request_status_code")
        val serverResponseObject: JSONObject? = mainObject.optJSONObject("server_response")
        if (mainObjectCode == 0) {
            val statusCode: Int? = serverResponseObject?.optInt("statuscode")
            if (statusCode == 4) {
                throw SpecialStatusException()
            }
            throw NetworkException(serverResponseObject?.optString("statusmessage") ?: "")
        }
    }
    throw IOException()
}

@Throws(IOException::class)
fun retrieveDataPost(endpointInput: String, requestBody: RequestBody, headers: HashMap<String, String>? = null): String {
    // Only spaces are escaped; other reserved characters go into the URL unchanged.
    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder().apply {
        url(endpoint)
        post(requestBody)
        addHeader("Device-Os", "1")
        addHeader("App-Version", "2.12.1")
        // This sends the ISO 639 language code of the device locale, such as "es".
        addHeader("language", Locale.getDefault().language)
        appendHeaders(headers, this)
    }.build()

    // execute() blocks until the response arrives, so this must not run on the Android main
    // thread.
    return buildResponseString(getOkhttpClient().newCall(request).execute())
}

@Throws(IOException::class)
fun retrieveDataPost(endpointInput: String, jsonInput: String? = "", headers: HashMap<String, String>? = null): String {
    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint).apply {
            if (!jsonInput.isNullOrEmpty()) {
                // NFD splits accented letters into a base letter and a combining mark, which the
                // next line strips. For example, "café" is sent as "cafe".
                val jsonStr = Normalizer.normalize(jsonInput, Normalizer.Form.NFD)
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

@Throws(IOException::class)
fun retrieveDataDelete(endpointInput: String, jsonInput: String? = "", headers: HashMap<String, String>? = null): String {
    val endpoint = endpointInput.replace(" ", "%20")

    val request = Request.Builder()
        .url(endpoint).apply {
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

@Throws(IOException::class)
fun retrieveDataDelete(endpointInput: String, requestBody: RequestBody?, headers: HashMap<String, String>? = null): String?{

    // A null body returns null without making a request.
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

@Throws(IOException::class)
fun retrieveDataPut(endpointInput: String, requestBody: RequestBody?, headers: HashMap<String, String>? = null): String?{

    // A null body returns null without making a request.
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

private fun appendHeaders(headers: HashMap<String, String>?, requestBuilder: Request.Builder) {
    headers?.let {
        for (entry in it) {
            // addHeader appends rather than replaces, so a caller header with the same name as a
            // default produces two values.
            requestBuilder.addHeader(entry.key, entry.value)
        }
    }
}

// Wraps the response body in an envelope: request_status_code 0 for success, 2 for client errors
@Throws(IOException::class)
private fun buildResponseString(response: Response): String {

    // Only 2xx and 4xx bodies are wrapped; any other status throws IOException before the body is
    // read. A 4xx body is still wrapped, but successRequest rejects envelope code 2 with
    // IOException.
    val codeString: Int = when (response.code) {
        in 200..299 -> 0
        in 400..499 -> 2
        else -> 6
    }

    return when(codeString) {
        0, 2 -> {
            val json = StringBuilder("{")
            // string() reads the whole body and closes it; the raw body text is spliced into the
            // envelope unparsed.
            val responseVal: String = response.body?.string() ?: ""
            json.append("\"request_status_code\": $codeString")
            json.append(",\"server_response\": ")
            if (responseVal.isNotEmpty()) {
                json.append(responseVal)
            } else {
                // An empty body becomes an empty JSON string, so successRequest finds no
                // "server_response" object and throws IOException.
                json.append("\"\"")
            }
            json.append("}")
            json.toString()
        }

        6 -> throw IOException("Unexpected code $response")
        else -> throw IOException("Unexpected code $response")
    }
}
}
