/*
 * Pairs a Long date value with its string form.
 */
package mx.com.lormetro.eventtoapp.data.model.helpers

data class DateHelper(
    val date : Long,
    val dateString : String
)
