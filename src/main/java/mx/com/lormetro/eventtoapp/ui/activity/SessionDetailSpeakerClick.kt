/*
 * Click handler for the speaker list that opens the speaker at the tapped adapter position through
 * the activity.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import mx.com.lormetro.eventtoapp.ui.adapter.SessionSpeakersAdapter

class SessionDetailSpeakerClick(
    private val activity: SessionDetailActivity,
    private val sessionSpeakerAdapter: SessionSpeakersAdapter,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.goToSpeaker(sessionSpeakerAdapter.getItem(position).id)
    }
}
