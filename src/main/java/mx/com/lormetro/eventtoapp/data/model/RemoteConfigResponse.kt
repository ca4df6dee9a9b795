package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response through which we obtain the form field list
 */
data class RemoteConfigResponse(
        @SerializedName("contacts") val fields: List<RemoteConfigField>
)
