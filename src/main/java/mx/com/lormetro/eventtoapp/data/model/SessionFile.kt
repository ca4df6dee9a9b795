/*
 * Describes a file attached to a session, where fileName comes from the file key and fileURL from
 * the path key.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SessionFile {

    @SerializedName("pk_file")
    var id: Long = 0
    var sessionId: Long = 0

    @SerializedName("file")
    var fileName = ""

    @SerializedName("path")
    var fileURL = ""
}
