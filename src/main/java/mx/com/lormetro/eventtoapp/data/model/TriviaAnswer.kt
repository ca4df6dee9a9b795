/*
 * Holds one trivia answer option that Gson parses, plus the ids that tie it to its question,
 * trivia and event.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose

data class TriviaAnswer(
        var id:Long = 0,
        var label:String = "",
        @Expose(deserialize = false, serialize = false)
        var questionId:Long = 0,
        @Expose(deserialize = false, serialize = false)
        var triviaId:Long = 0,
        @Expose(deserialize = false, serialize = false)
        var eventId:Long = 0
)
