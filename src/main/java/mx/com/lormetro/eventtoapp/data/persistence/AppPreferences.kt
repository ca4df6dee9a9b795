/*
 * Keeps the latest regional and global score lists as JSON strings in a private preferences file.
 * Gson converts them, and only the regional list can be read back as Position objects.
 */
package mx.com.lormetro.eventtoapp.data.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.com.lormetro.eventtoapp.data.model.Position

class AppPreferences(
    context: Context
) {
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences("eventto_scores", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun saveRegionalScores(scores: List<Position>) {
        sharedPrefs.edit {
            putString("last_regional_scores", gson.toJson(scores))
        }
    }

    fun getRegionalScores(): List<Position>? {
        // A null here means no regional list was ever saved, so the method returns null rather
        // than an empty list.
        val json = sharedPrefs.getString("last_regional_scores", null)
        return json?.let {
            // The anonymous TypeToken subclass keeps the generic List<Position> type at runtime,
            // so Gson builds Position items instead of untyped maps.
            val type = object : TypeToken<List<Position>>() {}.type
            gson.fromJson(it, type)
        }
    }

    fun saveGlobalScores(scores: List<Position>) {
        sharedPrefs.edit {
            putString("last_global_scores", gson.toJson(scores))
        }
    }
}
