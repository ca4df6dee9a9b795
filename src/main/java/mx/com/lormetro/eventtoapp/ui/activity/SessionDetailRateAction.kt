/*
 * Handles the rating dialog's confirm button. It reads the RatingBar value, keeps the session's
 * previous rating on the activity, and submits the new rating through the activity's view model.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.widget.RatingBar
import com.afollestad.materialdialogs.MaterialDialog
import mx.com.lormetro.eventtoapp.data.model.Session

internal class SessionDetailRateAction(
    private val ratingBar: RatingBar,
    private val activity: SessionDetailActivity,
    private val session: Session,
    private val context: Context
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val rating = ratingBar.rating.toDouble()

        activity.sessionRating = session.rating
        // The last argument is true only when the chosen rating differs from the session's stored
        // rating.
        activity.model.rateSession(
            context = context,
            session.eventId,
            session.id,
            rating,
            rating != session.rating
        )
    }
}
