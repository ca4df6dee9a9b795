package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.IOException
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.CategoriesList
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.data.model.GalleryPhotoResponse
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto_
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigResponse
import mx.com.lormetro.eventtoapp.data.model.SessionCategory
import mx.com.lormetro.eventtoapp.data.model.SessionCategory_
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey_
import mx.com.lormetro.eventtoapp.data.model.Survey
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer
import mx.com.lormetro.eventtoapp.data.model.SurveyAnswer_
import mx.com.lormetro.eventtoapp.data.model.SurveyList
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion
import mx.com.lormetro.eventtoapp.data.model.SurveyQuestion_
import mx.com.lormetro.eventtoapp.data.model.Survey_
import mx.com.lormetro.eventtoapp.data.model.SurveysResponse
import okhttp3.FormBody
import org.json.JSONException

/**
 * Each public call starts its work on a shared pool and returns its NetworkCall at once. The
 * result arrives later through onSuccess or onError, invoked on a pool thread.
 */
object NetworkLibrary : Configs {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so calls run concurrently and
     * in no fixed order relative to each other.
     */
    private val executor = Executors.newCachedThreadPool()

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
            val endpoint = "https://admin.organizer.example/client/api/events/$eventId/sessions/categories"
            val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
            val jsonResponse = successRequest(response)

            val categoryResponse = gson.fromJson(jsonResponse, CategoriesList::class.java)

            val categoryBox = (context.applicationContext as EventtoApplication)
                    .boxStore
                    .boxFor(SessionCategory::class.java)

            //Clear current categories
            val toRemove = categoryBox.query()
                    .equal(SessionCategory_.eventId, eventId)
                    .build().find()
            // Old rows are removed before the new ones are stored, so categories the server no
            // longer returns do not linger. Only this event's rows are removed.
            categoryBox.remove(toRemove)

            //Add all categories
            categoryResponse?.categoriesList?.forEach { it.eventId = eventId }
            // Each category is tagged with eventId so that the next refresh's query finds and
            // clears it.
            categoryBox.put(categoryResponse.categoriesList)

            call.onSuccess(true)
        } catch (e: IOException) {
            // IO failures are reported with a localized message. NetworkException and
            // SpecialStatusException are passed to the caller unchanged.
            call.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            call.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            call.onError(e)
        } catch (e: SpecialStatusException) {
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
        val call = NetworkCall<Boolean>()

        executor.submit {
            val endpoint = "https://admin.organizer.example/client/api/events/$eventId/surveys"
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

            // Nothing is stored for a null or empty list. Because this event's surveys were
            // already cleared, the event then has no stored surveys.
            surveysResponse.surveys?.let {
                if (it.isNotEmpty()) {
                    it.forEach { surv -> surv.eventId = eventId }
                    surveysBox.put(it)
                }
            }

            // Success is reported whether or not any survey was stored.
            call.onSuccess(true)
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
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val endpoint = "https://admin.organizer.example/client/api/events/$eventId/surveys/$surveyId"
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

                // Questions and answers are cleared by eventId, not surveyId, so entries from any
                // other survey of this event are removed too. Only the survey fetched here stays
                // stored.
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
                    // Only the first survey in the response is stored; any others are ignored.
                    val currentSurvey = surveys.surveyList.first()
                    currentSurvey.eventId = eventId
                    // The survey is stored before its children so that currentSurvey.id, which
                    // ObjectBox sets on put when it is zero, is ready to use as their parent id.
                    surveysBox.put(currentSurvey)
                    currentSurvey.surveyQuestions.forEach {
                        it.eventId = eventId
                        it.surveyId = currentSurvey.id      //Assign parent id
                        // Each question is stored before its answers so that getId(it) below
                        // returns the id it was saved under.
                        surveysQuestionsBox.put(it)
                        //Update questions and answers in database
                        val surveyAnswers = it.surveyAnswers
                        surveyAnswers.forEach { ans ->
                            ans.surveyId = currentSurvey.id     //Assign parents id
                            ans.eventId = eventId
                            ans.surveyQuestionId = surveysQuestionsBox.getId(it)    //Assign parent question id
                        }
                        // All answers of one question are written in a single put.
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
                // Any other exception, for example from fields missing in the parsed JSON, is
                // reported as a server error instead of ending the task silently.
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
    fun sendSurvey(context: Context, eventId: Long, surveyId: Long, surveyAnswerList: HashMap<String, Any?>): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val requestBody = FormBody.Builder()
                val endpoint = "https://admin.organizer.example/client/api/events/$eventId/surveys/$surveyId"

                //Add to different answer types to request
                for ((key, value) in surveyAnswerList) {
                    //Single string answer
                    if (value is String) {
                        // Only String, Int and MutableList values add form fields. Null values or
                        // other types are left out of the request.
                        requestBody.add(key, value)
                    }
                    //Rating questions
                    else if (value is Int) {
                        requestBody.add(key, value.toString())
                    }
                    //Multiple answer question
                    else if (value is MutableList<*>) {
                        for (i in value.indices) {
                            // List items are sent as indexed keys. For example, key "q5" with
                            // ["a","b"] becomes q5[0]=a and q5[1]=b. Each element must be a String
                            // for the cast to pass.
                            requestBody.add("$key[$i]", value[i] as String)
                        }
                    }
                }

                //Make request, ensure success
                val response = retrieveDataPost(endpoint, requestBody.build(), getAuthorizationHeader(context))
                // The body is not used. The call is made so that a failed request throws before
                // the survey is marked as answered.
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
                            // The answered flag is changed locally only after the server has
                            // accepted the answers. If no stored survey matches, nothing changes,
                            // but success is still reported.
                            surveysBox.put(survey)
                        }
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

    //region Remote configs
    /**
     * Query the network for the current remote config fields form
     * @param context Application context for localization
     */
    fun getRemoteConfig(context: Context): NetworkCall<Boolean> {
        val call = NetworkCall<Boolean>()

        executor.submit {
            try {
                val endpoint = "https://admin.organizer.example/client/api/registerForm"
                val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
                val jsonResponse = successRequest(response)    //Check success
                val remoteConfigResponse = gson.fromJson(jsonResponse, RemoteConfigResponse::class.java)

                //Convert drop down menu to json
                val newList = remoteConfigResponse.fields.map {
                    // Dropdown fields (type 3) keep their options as a JSON string in
                    // dropdownMenu. Because the field objects are modified in place, the put below
                    // stores that string.
                    if (it.type == 3) {
                        if (!it.options.isNullOrEmpty()) {
                            it.dropdownMenu = gson.toJson(it.options)
                        }
                    }
                }

                val remoteConfigBox = (context.applicationContext as EventtoApplication)
                        .boxStore.boxFor(RemoteConfigField::class.java)

                // Unlike the other fetches, no stored rows are removed before this put.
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
        val call = NetworkCall<Boolean>()
        executor.submit {
            try {
                // The inner try turns IO and JSON failures into localized errors. The outer try
                // passes a NetworkException through unchanged.
                try {
                    val endpoint = "https://admin.organizer.example/client/api/events/" + eventId + "/gallery"

                    val response = retrieveDataGet(endpoint, getAuthorizationHeader(context))
                    // For an empty response nothing is parsed or stored, and neither onSuccess nor
                    // onError is called.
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
                            // copy() returns new instances tagged with this event's id. The parsed
                            // objects themselves are left as they were.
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
                call.onError(s500)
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
            // The favorite toggle runs on the pool, so the returned call completes only after
            // setPhotoFavoriteTask reports.
            setPhotoFavoriteTask(photoId, isFavorite, eventId, context, call)
        }
        return call
    }
    //endregion
}
