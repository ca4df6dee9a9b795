/*
 * Handles confirmation of the add-to-favourites dialog. It reads the dialog's checkbox, stores
 * that choice and a shown flag in preferences, and marks the session favourite through the
 * activity. When the box was checked, it also adds the session to the calendar.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.isCheckPromptChecked
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.util.addToCalendar
import mx.com.lormetro.eventtoapp.util.prefs

class SessionDetailFavouriteAction(
    private val context: Context,
    private val activity: SessionDetailActivity,
    private val session: Session
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val addToCalendar = dialog.isCheckPromptChecked()

        context.prefs().addEventsCalendar = addToCalendar
        context.prefs().showDialogAddFavouritesCalendar = true

        activity.setSessionFavourite(session)

        if (addToCalendar) {
            // The session times are multiplied by 1000 to give milliseconds, so dateFrom and
            // dateTo are treated as seconds; a value of 3600 becomes 3600000.
            activity.addToCalendar(
                name = session.name,
                description = session.description,
                startDateMillis = session.dateFrom * 1000,
                endDateMillis = session.dateTo * 1000
            )
        }
    }
}
