package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.DirectPositionsResponse
import mx.com.lormetro.eventtoapp.data.model.Position
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.data.model.TriviaResponse
import mx.com.lormetro.eventtoapp.data.model.Trivia_
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.VoteSurveyDetailsResponse
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey_
import mx.com.lormetro.eventtoapp.data.model.VoteSurveysResponse
import okhttp3.FormBody
import org.json.JSONException
import timber.log.Timber

/**
 * Every public method returns its NetworkCall and reports the outcome through onSuccess or
 * onError.
 */
object NetworkLibrary: Configs {
    /**
     * The cached pool reuses idle threads and creates new ones as needed, so parallel requests
     * don't queue behind each other.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    private fun fetchVoteSurveysTask(eventId: Long, context: Context, call: NetworkCall<Unit>) {
        try {
            val url = "https://admin.backend.example/app/api/events/${eventId}/votes"
            val headers = getAuthorizationHeader(context)

            val response = retrieveDataGet(url, headers)
            val successResponse = successRequest(response)

            val votesResponse = gson.fromJson(successResponse, VoteSurveysResponse::class.java)

            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val voteSurveyBox = boxStore.boxFor(VoteSurvey::class.java)

            // 1. Borramos solo los de este evento
            val query = voteSurveyBox.query().equal(VoteSurvey_.eventId, eventId).build()
            // Removal is filtered by eventId, so other events' surveys are kept. It runs before
            // put, so surveys the server no longer sends don't linger.
            query.remove()

            // 2. Inyectamos la relación correcta y guardamos en lote
            val surveysToSave = votesResponse.votes.map { it.copy(eventId = eventId) }
            voteSurveyBox.put(surveysToSave)

            call.onSuccess(Unit)
        } catch (e: NetworkException) {
            call.onError(e)
        } catch (e: IOException) {
            // An IOException is reported with the generic server-contact message rather than its
            // own text.
            call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            call.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun fetchVoteDetails(
        context: Context,
        eventId: Long,
        voteId: Long
    ): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        // The work runs on a pool thread, so onSuccess and onError are invoked from that thread,
        // not the caller's.
        executor.submit {
            try {
                val url = "https://admin.backend.example/app/api/events/${eventId}/votes/${voteId}"
                val headers = getAuthorizationHeader(context)

                val response = retrieveDataGet(url, headers)
                val successResponse = successRequest(response)

                val detailsResponse =
                    gson.fromJson(successResponse, VoteSurveyDetailsResponse::class.java)
                val detailedVote = detailsResponse.vote

                val boxStore = (context.applicationContext as EventtoApplication).boxStore
                val voteSurveyBox = boxStore.boxFor(VoteSurvey::class.java)
                val answersBox = boxStore.boxFor(VoteSurveyAnswer::class.java)

                // get returns null when the survey isn't stored locally. The header fields are
                // then skipped, but the answers are still saved.
                val voteSurvey = voteSurveyBox.get(voteId)
                voteSurvey?.apply {
                    questionLabel = detailedVote.label
                    totalVotes = detailedVote.total
                    answered = detailedVote.answered
                }
                voteSurvey?.let { voteSurveyBox.put(it) }

                // This builds a query on eventId and voteSurveyId without running it, so stored
                // answers for this vote stay in the box when the new ones are put.
                answersBox.query().equal(VoteSurveyAnswer_.eventId, eventId)
                    .equal(VoteSurveyAnswer_.voteSurveyId, voteId).build()

                val updatedAnswers =
                    detailedVote.answers.map { it.copy(voteSurveyId = voteId, eventId = eventId) }
                answersBox.put(updatedAnswers)
                call.onSuccess(true)
            } catch (e: NetworkException) {
                call.onError(e)
            } catch (e: IOException) {
                call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
            } catch (e: JSONException) {
                call.onError(NetworkException(context.getString(R.string.server_error)))
            }
        }
        return call
    }

    fun sendVoteAnswer(
        context: Context,
        eventId: Long,
        voteId: Long,
        answer: String
    ): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                val url = "https://admin.backend.example/app/api/events/${eventId}/votes/${voteId}"
                val headers = getAuthorizationHeader(context)

                // Preparamos el cuerpo del formulario
                val formBody = FormBody.Builder()
                    .add("answer", answer)
                    .build()

                // Hacemos la llamada POST
                retrieveDataPost(url, formBody, headers)
                // Si no lanza excepción, fue exitoso.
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

    fun fetchRegionalScores(context: Context, eventId: Long): NetworkCall<List<Position>> {
        val call = NetworkCall<List<Position>>()
        executor.submit {
            try {
                val url = "https://admin.backend.example/app/api/events/${eventId}/rally/regional"
                val headers = getAuthorizationHeader(context)

                val rawJson = successRequest(retrieveDataGet(url, headers))
                Timber.e("API_DEBUG: Regional RAW: $rawJson") // Monitoreo

                val response = gson.fromJson(rawJson, DirectPositionsResponse::class.java)
                Timber.e("API_DEBUG: Parsed Regional: $response") // Monitoreo

                // Filtramos posiciones sin nombre y ordenamos de mayor a menor
                val sortedList = response.positions.values
                    .filter { it.name != null }
                    .sortedByDescending { it.points }

                Timber.e("API_POSITION: Posiciones procesadas: ${sortedList.size}")
                call.onSuccess(sortedList)
            } catch (e: Exception) {
                // This catches every Exception, including parsing failures, and forwards the
                // original message inside a NetworkException.
                Timber.e("API_ERROR: Error fetching regional: $e")
                call.onError(NetworkException("Error al obtener regionales: ${e.localizedMessage}"))
            }
        }
        return call
    }

    fun fetchGlobalScores(context: Context, eventId: Long): NetworkCall<List<Position>> {
        val call = NetworkCall<List<Position>>()
        executor.submit {
            try {
                val url = "https://admin.backend.example/app/api/events/${eventId}/rally/global"
                val headers = getAuthorizationHeader(context)

                val rawJson = successRequest(retrieveDataGet(url, headers))
                Timber.e("API_DEBUG: Global RAW: $rawJson") // 👈 Esto imprimirá el JSON en el reporte de Logcat

                val response = gson.fromJson(rawJson, DirectPositionsResponse::class.java)
                Timber.e("API_DEBUG: Parsed Global: $response") // Monitoreo

                // Filtramos posiciones sin nombre y tomamos las primeras 4 del ranking global
                val sortedList = response.positions.values
                    .filter { it.name != null }
                    .sortedByDescending { it.points }
                    .take(4)

                // size is at most 4 because of take(4). It is fewer when the server sends fewer
                // named positions.
                Timber.e("API_POSITION: Top 4 globales: ${sortedList.size}")
                call.onSuccess(sortedList)
            } catch (e: Exception) {
                Timber.e("API_ERROR: Error fetching global $e") // Monitoreo
                call.onError(NetworkException("Error al obtener globales: ${e.localizedMessage}"))
            }
        }
        return call
    }

    fun fetchTrivia(context: Context, eventId: Long): NetworkCall<Unit> {
        val call = NetworkCall<Unit>()
        // Unlike the other public methods, this runs on the calling thread, so the caller blocks
        // until the request and the database write finish, and the returned call is already
        // completed.
        try {
            val url = "https://admin.backend.example/app/api/events/${eventId}/trivias"
            val headers = getAuthorizationHeader(context)

            val response = retrieveDataGet(url, headers)
            val successResponse = successRequest(response)

            val triviaResponse = gson.fromJson(successResponse, TriviaResponse::class.java)

            // The cast requires the application class to be EventtoApplication. A
            // ClassCastException is not among the caught types and would propagate.
            val boxStore = (context.applicationContext as EventtoApplication).boxStore
            val triviaBox = boxStore.boxFor(Trivia::class.java)

            // 1. Relacionar las trivias con el evento en Kotlin antes de guardarlas
            val triviasToSave = triviaResponse.trivias.map { it.copy(eventId = eventId) }

            // 2. Borrar las trivias anteriores de este evento y guardar las frescas
            triviaBox.query().equal(Trivia_.eventId, eventId).build().remove()
            // The old trivias of this event were removed just before this put, so the box holds
            // only the latest server list for the event.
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
}
