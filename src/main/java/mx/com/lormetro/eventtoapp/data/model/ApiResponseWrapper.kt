package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Wrapper para manejar diferentes formatos de respuesta de la API.
 * 
 * Soporta dos formatos:
 * 1. Formato anidado: server_response > resultset
 * 2. Formato directo: statuscode, statusmessage, resultset
 */
data class ApiResponseWrapper(
    @SerializedName("request_status_code")
    val requestStatusCode: Int? = null,
    
    @SerializedName("server_response")
    val serverResponse: ServerResponse? = null,
    
    // Campos directos
    @SerializedName("statuscode")
    val directStatusCode: Int? = null,
    
    @SerializedName("statusmessage")
    val directStatusMessage: String? = null,
    
    @SerializedName("resultset")
    val directResultSet: ResultSet? = null
)
