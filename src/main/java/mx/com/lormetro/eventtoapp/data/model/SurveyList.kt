/*
 * Gson model that reads the JSON "surveys" array into surveyList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SurveyList (@SerializedName("surveys") val surveyList: List<Survey>)
