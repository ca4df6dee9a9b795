/*
 * Gson model for one alert. SerializedName maps pk_alert, eventID, datetime and alert onto id,
 * eventId, time and description, while the other fields bind by their own names.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Model que representa las Alertas.
 */
class Alert {

    @SerializedName("pk_alert")
    var id: Long = 0

    @SerializedName("eventID")
    var eventId: Long = 0
    var surveyID: Long = 0
    var sessionID: Long = 0
    @SerializedName("datetime")
    var time: Long = 0
    var viewed: Int = 0 //0 -> No Visualizado 1-> Visualizado
    var title: String = ""
    @SerializedName("alert")
    var description: String = ""
    var image: String = ""
    var url: String = ""
}
