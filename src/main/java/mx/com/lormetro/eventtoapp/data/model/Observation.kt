/*
 * Gson model of an observation; JSON key text fills description.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class Observation {
    var title: String = ""

    @SerializedName("text")
    var description: String = ""
}
