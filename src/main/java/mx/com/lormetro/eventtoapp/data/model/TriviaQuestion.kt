/*
 * Defines a trivia question that is both an ObjectBox entity and a Gson model, with the JSON key
 * correct_answer mapped to correctAnswerId.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class TriviaQuestion(
        @Id
        var id:Long = 0,
        var label:String = "",
        var answers:List<TriviaAnswer> = listOf(),
        @SerializedName("correct_answer")
        var correctAnswerId:Long = 0,
        var hint:String = "",
        @Expose(deserialize = false, serialize = false)
        var eventId:Long = 0,
        @Expose(deserialize = false, serialize = false)
        var triviaId:Long = 0
){
    @JvmField
    @Transient
    var __boxStore:BoxStore? = null
}
