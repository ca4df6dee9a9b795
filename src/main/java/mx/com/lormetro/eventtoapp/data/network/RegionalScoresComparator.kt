/*
 * Orders Position items by descending score: the second argument's score is compared with the
 * first's, and null counts as 0.
 */
package mx.com.lormetro.eventtoapp.data.network

import kotlin.comparisons.compareValues
import mx.com.lormetro.eventtoapp.data.model.Position

internal class RegionalScoresComparator<T> : Comparator<T> {
    override fun compare(t: T, t1: T): Int {
        val score1 = (t1 as Position).score ?: 0
        val score2 = (t as Position).score ?: 0
        return compareValues(score1, score2)
    }
}
