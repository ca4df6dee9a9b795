/*
 * Holds one vote survey in mutable fields with defaults, so an instance can be created empty and
 * filled in later.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.Expose

/**
 * An Expose with both flags false drops a field only when Gson is set to honor Expose annotations.
 */
data class VoteSurvey(
    var id: Long = 0,
    var name: String = "",

    @Expose(serialize = false, deserialize = false)
    var questionLabel: String = "",

    var answered: Int = 0,

    var type: Int = 1,

    var session: String = "",

    @Expose(serialize = false, deserialize = false)
    var eventId: Long = 0,

    @Expose(serialize = false, deserialize = false)
    var order: Long = 0,

    @Expose(serialize = false, deserialize = false)
    var totalVotes: Long = 0
)
