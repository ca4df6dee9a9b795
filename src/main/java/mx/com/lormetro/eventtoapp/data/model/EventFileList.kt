/*
 * Gson wrapper whose "files" array fills fileList through the backing-field annotation.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class EventFileList(
    @field:SerializedName(value = "files") val fileList: List<EventFile>
)
