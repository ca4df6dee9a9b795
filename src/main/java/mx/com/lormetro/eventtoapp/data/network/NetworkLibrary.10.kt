package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurvey
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyDataResponse
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurvey_
import mx.com.lormetro.eventtoapp.data.model.EvaluationSurveysResponse
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object NetworkLibrary : Configs {
    /**
     * Cached pool: each call reuses an idle thread or starts a new one, so concurrent requests are
     * not queued behind each other.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private const val GET_EVENT_GALLERY_URL = "https://admin.host.example/client/api/events/%s/gallery"
    private const val GET_EVENT_EVALUATIONS_URL = "https://admin.host.example/client/api/events/%s/evaluations"
    private const val GET_EVENT_EVALUATION_URL = "https://admin.host.example/client/api/events/%s/evaluations/%s"
    /**
     * Same path as GET_EVENT_EVALUATION_URL; the POST method is what makes this a submission
     * rather than a fetch.
     */
    private const val SUBMIT_EVENT_EVALUATION_URL = "https://admin.host.example/client/api/events/%s/evaluations/%s"

    /**
     * Posts the like state to the gallery's "/like" path, then mirrors the server's like count and
     * the requested flag onto the cached photo.
     */
    private fun setPhotoFavoriteTask(photoId: Long, favorite: Boolean, eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val formBody: RequestBody = FormBody.Builder()
                .add("photoId", photoId.toString())
                .add("liked", favorite.toString())
                .build()

            val response = retrieveDataPost(String.format(GET_EVENT_GALLERY_URL, eventId) + "/like", formBody, getAuthorizationHeader(context))
            // An empty response leads to neither onSuccess nor onError, here and in the fetch
            // methods below.
            if (response.isNotEmpty()){
                val responseBody = successRequest(response)
                val jsonResponse = JSONObject(responseBody)
                val likesCount: Long = jsonResponse.getLong("likes")

                val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(GalleryPhoto::class.java)
                val photo = box[photoId]
                photo.likesCount = likesCount
                photo.favorite = favorite
                box.put(photo)
                result.onSuccess(true)
            }
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException){
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }catch (e: NetworkException){
            result.onError(e)
        }
    }

    /**
     * Runs on the executor; the returned NetworkCall is completed later from that worker thread.
     */
    fun uploadPhotos(context: Context, eventId: Long, photos: List<File>): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit {
            try {

                val multipartBody = MultipartBody.Builder()
                multipartBody.setType(MultipartBody.FORM)
                for ((idx, image) in photos.withIndex()) {
                    // Parts are named by position, e.g. two files give "image[0]" and "image[1]",
                    // so the server can read them as an array.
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

                    // The server answers with the event's updated quota, which is written onto the
                    // cached Event so the local limits match the server.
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
            }
        }

        return result
    }

    /**
     * Refreshes the cached evaluation surveys of one event.
     */
    fun fetchEvaluationSurveys(context: Context, eventId: Long): NetworkCall<Unit> {
        val result = NetworkCall<Unit>()

        executor.submit {
            try {
                val response = retrieveDataGet(String.format(GET_EVENT_EVALUATIONS_URL, eventId), getAuthorizationHeader(context))
                if (response.isNotEmpty()) {
                    val responseBody = successRequest(response)
                    val parsed = gson.fromJson(responseBody, EvaluationSurveysResponse::class.java)

                    val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(EvaluationSurvey::class.java)
                    // Replace the cached surveys of this event with the fresh ones
                    box.query().equal(EvaluationSurvey_.eventId, eventId).build().remove()

                    // The event id is stamped on each survey so the removal query above finds them
                    // on the next refresh.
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
            }
        }

        return result
    }

    fun fetchEvaluationSurveyData(context: Context, eventId: Long, surveyId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit {
            try {
                val response = retrieveDataGet(String.format(GET_EVENT_EVALUATION_URL, eventId, surveyId), getAuthorizationHeader(context))
                if (response.isNotEmpty()){
                    val responseBody = successRequest(response)

                    val jsonResponse = JSONObject(responseBody)
                    // The survey sits under "evaluation"; it is turned back into a string because
                    // gson parses from text here.
                    val evaluationObject = jsonResponse.getJSONObject("evaluation")
                    val parsed = gson.fromJson(evaluationObject.toString(), EvaluationSurveyDataResponse::class.java)

                    val questionsBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(EvaluationSurveyQuestion::class.java)
                    val answersBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(EvaluationSurveyAnswer::class.java)

                    // Drop the cached questions and answers of this survey before storing the fresh ones
                    questionsBox.query().equal(EvaluationSurveyQuestion_.eventId, eventId).equal(EvaluationSurveyQuestion_.surveyId, surveyId).build().remove()
                    answersBox.query().equal(EvaluationSurveyAnswer_.eventId, eventId).equal(EvaluationSurveyAnswer_.surveyId, surveyId).build().remove()

                    val questions = parsed.questions.map { it.copy(surveyId = surveyId, eventId = eventId) }
                    questionsBox.put(questions)

                    for (question in questions) {
                        // Each answer is tagged with its parent question's id plus the survey and
                        // event ids, matching the removal query above.
                        val answers = question.answers.map { it.copy(surveyId = surveyId, questionId = question.id, eventId = eventId) }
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
            }
        }

        return result
    }

    fun submitEvaluationAnswers(context: Context, eventId: Long, surveyId: Long, userAnswers: HashMap<Long, Long>): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()

        executor.submit {
            // Body shape, e.g. {5=12} becomes {"questions":[{"id":5,"user_answer":12}]}; HashMap
            // iteration gives no fixed order to the array.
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
            val requestBody: RequestBody = jsonStringBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            retrieveDataPost(String.format(SUBMIT_EVENT_EVALUATION_URL, eventId, surveyId), requestBody, getAuthorizationHeader(context))

            // Success is reported once the POST call returns; its response is not read.
            result.onSuccess(true)
        }

        return result
    }

    fun fetchVoteSurveys(context: Context, eventId: Long): NetworkCall<Unit> {
        val result = NetworkCall<Unit>()
        executor.submit { fetchVoteSurveysTask(eventId, context, result) }
        return result
    }

}
