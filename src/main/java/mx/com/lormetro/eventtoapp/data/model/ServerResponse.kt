/*
 * Gson maps the keys statuscode, statusmessage, resultset and errors onto these fields, and every
 * field has a default, so a response can omit any of them.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class ServerResponse(
        @SerializedName("statuscode") val statusCode: Int? = null,
        @SerializedName("statusmessage") val statusMessage: String? = null,
        @SerializedName("resultset") val resultSet: ResultSet? = null,
        @SerializedName("errors") val errors: List<String> = emptyList()
)
