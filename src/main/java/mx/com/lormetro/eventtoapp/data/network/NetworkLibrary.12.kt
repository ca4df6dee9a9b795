package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.GetNavigationViewConfigResponse
import mx.com.lormetro.eventtoapp.data.model.GetQuestionsResponse
import mx.com.lormetro.eventtoapp.data.model.Participant
import mx.com.lormetro.eventtoapp.data.model.Participant_
import mx.com.lormetro.eventtoapp.data.model.Prize
import mx.com.lormetro.eventtoapp.data.model.Prize_
import mx.com.lormetro.eventtoapp.data.model.Question
import mx.com.lormetro.eventtoapp.data.model.Question_
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer
import mx.com.lormetro.eventtoapp.data.model.TriviaAnswer_
import mx.com.lormetro.eventtoapp.data.model.TriviaDetailsResponse
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion
import mx.com.lormetro.eventtoapp.data.model.TriviaQuestion_
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.safeString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object NetworkLibrary: Configs {

    /**
     * The pool is unbounded: it reuses idle threads and creates new ones when all are busy.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Runs on the caller's thread and blocks until the request and all box writes finish. The
     * result is already set when it returns.
     */
    fun fetchTriviaDetails(context: Context, eventId: Long, triviaId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        try {
            val jsonDataString = retrieveDataGet("https://server.example/v1/api/events/$eventId/trivias/$triviaId", getAuthorizationHeader(context))
            val msg = JSONObject(successRequest(jsonDataString)).getJSONObject("trivia")

            // Update Trivia Box with status fields
            val answered = msg.getInt("answered")
            val prizes = safeString(msg, "prizes")
            val finished = msg.getInt("finished")
            val endDate = msg.optLong("end_date")
            val triviaBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Trivia::class.java)
            val triviaToUpdate = triviaBox.get(triviaId)
            triviaToUpdate.answered = answered
            triviaToUpdate.prizes = prizes
            triviaToUpdate.finished = finished
            triviaToUpdate.endDate = endDate
            // The status fields are stored before the payload is parsed, so they stay saved even
            // if a later step throws.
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
                equal(TriviaQuestion_.eventId, eventId)
                equal(TriviaQuestion_.triviaId, triviaId)
            }.build().remove()

            answersBox.query().apply {
                equal(TriviaAnswer_.eventId, eventId)
                equal(TriviaAnswer_.triviaId, triviaId)
            }.build().remove()

            participantsBox.query().apply {
                equal(Participant_.triviaId, triviaId)
            }.build().remove()

            prizesBox.query().apply {
                equal(Prize_.triviaId, triviaId)
            }.build().remove()

            // Store Questions and Answers
            val questionsToStore = triviaData.questions.map { q ->
                q.copy(eventId = eventId, triviaId = triviaId)
            }
            // Answers read questionId from q.id after this put. If ids are assigned by the box,
            // the value only exists once the question is stored, so keep this put before the loop.
            questionsBox.put(questionsToStore)

            for (q in questionsToStore) {
                val answersToStore = q.answers.map { a ->
                    a.copy(questionId = q.id, triviaId = triviaId, eventId = eventId)
                }
                answersBox.put(answersToStore)
            }

            // Store Prize
            triviaData.prize?.let {
                // The prize is changed in place rather than copied, unlike questions, answers and
                // participants.
                it.triviaId = triviaId
                prizesBox.put(it)
            }

            // Store Participants
            triviaData.participants?.let { participants ->
                val participantsToStore = participants.map { p ->
                    p.copy(triviaId = triviaId)
                }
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

    fun submitTriviaAnswers(context: Context, eventId: Long, triviaId: Long, answers: HashMap<Long, Long>): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        // This is the only call here that runs on the executor. It returns at once, and success or
        // error arrives later on a pool thread, so callers must not expect a result when it
        // returns.
        executor.submit {
            try {
                // Creamos el JSON requerido por la API:
                // { "questions": [ {"id": qid1, "user_answer": aid1}, ... ] }
                val questionsArray = JSONArray()
                // Each question id appears at most once because map keys are unique. HashMap order
                // is unspecified, so the array order may differ from the order of insertion. For
                // example {5→12, 7→3} sends
                // {"questions":[{"id":5,"user_answer":12},{"id":7,"user_answer":3}]}, in either
                // order. An empty map still posts an empty "questions" array.
                for ((qid, aid) in answers) {
                    val qJson = JSONObject()
                    qJson.put("id", qid)
                    qJson.put("user_answer", aid)
                    questionsArray.put(qJson)
                }
                val bodyJson = JSONObject()
                bodyJson.put("questions", questionsArray)

                val requestBody = bodyJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                retrieveDataPost(
                    "https://server.example/v1/api/events/$eventId/trivias/$triviaId",
                    requestBody,
                    getAuthorizationHeader(context)
                )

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

    fun fetchNavigationViewConfig(context: Context, eventId: Long): NetworkCall<Unit> {
        val networkCall = NetworkCall<Unit>()
        // Declared outside the try so the catch blocks can log the start of the body.
        var jsonDataString = ""
        try {
            jsonDataString = retrieveDataGet("https://server.example/v1/api/events/$eventId/menu", getAuthorizationHeader(context))

            jsonDataString = successRequest(jsonDataString)

            // Trim whitespace before checking
            val trimmed = jsonDataString.trim()

            // The config may come as an array (first element used) or as an object
            val configResponse: GetNavigationViewConfigResponse? = when {
                trimmed.startsWith("[") -> {
                    val arr = JSONArray(trimmed)
                    // An empty array, or a body that starts with neither "[" nor "{", gives null.
                    // That still ends in success and leaves the event's flags as they were.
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
                // If the event is not stored locally, nothing is written, and the call still
                // reports success.
                val eventToUpdate: Event? = eventBox.get(eventId)
                eventToUpdate?.let {
                    eventToUpdate.itineraryFeatureEnabled = configResponse.hasItinerary
                    eventToUpdate.speakersFeatureEnabled = configResponse.hasSpeakers
                    eventToUpdate.sponsorsFeatureEnabled = configResponse.hasSponsors
                    eventToUpdate.filesFeatureEnabled = configResponse.hasDocuments
                    eventToUpdate.linksFeatureEnabled = configResponse.hasLinks
                    eventToUpdate.ticketsFeatureEnabled = configResponse.hasTickets
                    eventToUpdate.contactsFeatureEnabled = configResponse.hasContacts
                    eventToUpdate.surveysFeatureEnabled = configResponse.hasSurveys
                    eventToUpdate.triviaFeatureEnabled = configResponse.hasTrivia
                    eventToUpdate.votesFeatureEnabled = configResponse.hasVotes
                    eventToUpdate.evaluationsFeatureEnabled = configResponse.hasEvaluations
                    eventToUpdate.regionalScoresEnabled = configResponse.showRegionalScores
                    eventToUpdate.totalScoresEnabled = configResponse.showTotalScores
                    eventBox.put(eventToUpdate)
                }
            }
            networkCall.onSuccess(Unit)
        } catch (exception: SpecialStatusException) {
            // Only the first 200 characters of the body are logged.
            Timber.e(exception, "SpecialStatusException en NavConfig eventId=$eventId body=%s", jsonDataString.take(200))
            try {
                // Clears the stored access token and current event. Any failure while clearing is
                // swallowed so the error below still reaches the caller.
                context.prefs().setAccessToken("")
                context.prefs().setCurrentEventId(0)
            } catch (_: Exception) {}
            networkCall.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (exception: JsonSyntaxException) {
            // Malformed JSON counts as success, so the event keeps its previously stored feature
            // flags.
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

    fun fetchQuestions(context: Context, eventId: Long, sessionId: Long): NetworkCall<Boolean> {
        val networkCall = NetworkCall<Boolean>()
        try {
            val jsonDataString = retrieveDataGet("https://server.example/v1/api/events/$eventId/sessions/$sessionId/question", getAuthorizationHeader(context))

            val msg = successRequest(jsonDataString)
            val data: GetQuestionsResponse? = gson.fromJson(msg, GetQuestionsResponse::class.java)

            // Gson returns null for an empty body. That case is turned into a JSONException so it
            // maps to the server error message.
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

}
