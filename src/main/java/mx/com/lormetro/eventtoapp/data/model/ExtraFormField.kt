/*
 * Holds an extra form field parsed by Gson; every default is null, so absent keys stay null.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

data class ExtraFormField(
        @SerializedName("field_name") val fieldName: String? = null,
        val name: String? = null,
        val value: String? = null)
