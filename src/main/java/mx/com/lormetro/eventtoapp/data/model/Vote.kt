/*
 * Holds a vote's label, its total and answered counts, and its answer options.
 */
package mx.com.lormetro.eventtoapp.data.model

data class Vote(
        var id:Long = 0,
        var label:String = "",
        var total:Long = 0,
        var answered:Int = 0,
        var answers:List<VoteSurveyAnswer> = listOf()
)
