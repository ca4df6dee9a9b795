/*
 * Sorts Position items from highest to lowest score by comparing the second argument's score with
 * the first's; a null score counts as 0.
 */
package mx.com.lormetro.eventtoapp.data.network

import kotlin.comparisons.compareValues
import mx.com.lormetro.eventtoapp.data.model.Position

internal class GlobalScoresComparator<T> : Comparator<T> {
    override fun compare(t: T, t1: T): Int {
        val score1 = (t1 as Position).score ?: 0
        val score2 = (t as Position).score ?: 0
        return compareValues(score1, score2)
    }
}
