/*
 * A spinner adapter over a fixed string array in which the first entry is disabled, so it cannot
 * be chosen.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter

class GenderSpinnerAdapter(
        context: Context,
        resource: Int,
        items: Array<String>
) : ArrayAdapter<String>(context, resource, items) {

    override fun isEnabled(position: Int): Boolean {
        return position != 0 //First cell works as a hint
    }
}
