package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Binds the JSON "speakers" array to speakerList, which has a different name.
 */
class SpeakerList (@SerializedName("speakers") val speakerList: List<Speaker>)
