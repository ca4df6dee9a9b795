/*
 * Gson model that reads the JSON "sessions" array into sessionList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SessionList (@SerializedName("sessions") val sessionList: List<Session>)
