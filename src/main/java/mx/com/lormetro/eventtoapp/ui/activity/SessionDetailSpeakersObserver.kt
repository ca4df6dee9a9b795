/*
 * Renders a session's speakers each time the observed list changes. A null or empty list leaves
 * the speaker section untouched. Otherwise the wrapper is shown and the layout depends on the list
 * size. Fewer than three speakers go to the SessionSpeakersAdapter with a click handler. Larger
 * lists hide the recycler and fill fixed avatar views, loading each photo with Glide as a circle
 * and linking each avatar to goToSpeaker. Lists of more than four also show a counter that opens
 * the full speaker list.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.ui.adapter.SessionSpeakersAdapter
import mx.com.lormetro.eventtoapp.util.onItemClick

class SessionDetailSpeakersObserver(
    private val activity: SessionDetailActivity,
    private val sessionSpeakerAdapter: SessionSpeakersAdapter
) : (List<Speaker>?) -> Unit {
    override fun invoke(speakers: List<Speaker>?) {
        (speakers ?: listOf()).apply {
            if (this.isNotEmpty()) {
                activity.binding.wrapperSpeakers
                    .visibility = View.VISIBLE

                // Fewer than three speakers use the list; otherwise up to four avatars plus a counter
                if (this.size < 3) {
                    // This passes the original list, which is non-null here because a null input
                    // would have become the empty fallback and failed the check above.
                    sessionSpeakerAdapter.submitList(speakers)
                    // The click handler looks up the speaker by position in this same adapter.
                    activity.binding.recyclerSessionSpeakers.onItemClick(SessionDetailSpeakerClick(activity, sessionSpeakerAdapter))
                } else {
                    // From three speakers on, the recycler is hidden and the first three avatar
                    // slots are always filled.
                    activity.binding.recyclerSessionSpeakers.visibility = View.GONE

                    activity.binding.ivSessionSpeakerOne.visibility = View.VISIBLE
                    activity.binding.ivSessionSpeakerTwo.visibility = View.VISIBLE
                    activity.binding.ivSessionSpeakerThree.visibility = View.VISIBLE

                    this[0].apply {
                        // An empty photo skips Glide, so the view keeps whatever image it already
                        // has; a failed load shows ic_speaker_default instead.
                        if (this.photo.isNotEmpty()) {
                            Glide.with(activity).load(this.photo)
                                .circleCrop()
                                .error(R.drawable.ic_speaker_default)
                                .into(activity.binding.ivSessionSpeakerOne)
                        }

                        // The listener captures this speaker's id, so tapping the avatar opens
                        // that speaker.
                        activity.binding.ivSessionSpeakerOne.setOnClickListener { activity.goToSpeaker(this.id) }
                    }

                    this[1].apply {
                        if (this.photo.isNotEmpty()) {
                            Glide.with(activity).load(this.photo)
                                .circleCrop()
                                .error(R.drawable.ic_speaker_default)
                                .into(activity.binding.ivSessionSpeakerTwo)
                        }

                        activity.binding.ivSessionSpeakerTwo.setOnClickListener { activity.goToSpeaker(this.id) }
                    }

                    this[2].apply {
                        if (this.photo.isNotEmpty()) {
                            Glide.with(activity).load(this.photo)
                                .circleCrop()
                                .error(R.drawable.ic_speaker_default)
                                .into(activity.binding.ivSessionSpeakerThree)
                        }

                        activity.binding.ivSessionSpeakerThree.setOnClickListener { activity.goToSpeaker(this.id) }
                    }

                    // With exactly three speakers this block is skipped, so the fourth avatar and
                    // the counter are not changed here.
                    if (this.size >= 4) {
                        activity.binding.ivSessionSpeakerFour.visibility = View.VISIBLE

                        this[3].apply {
                            if (this.photo.isNotEmpty()) {
                                Glide.with(activity).load(this.photo)
                                    .circleCrop()
                                    .error(R.drawable.ic_speaker_default)
                                    .into(activity.binding.ivSessionSpeakerFour)
                            }

                            activity.binding.ivSessionSpeakerFour.setOnClickListener { activity.goToSpeaker(this.id) }
                        }

                        if (this.size > 4) {
                            activity.binding.tvSpeakerCount
                                .visibility = View.VISIBLE
                            // The counter shows how many speakers are not drawn as avatars; for
                            // example, seven speakers give 7 - 4 = 3.
                            activity.binding.tvSpeakerCount.text = activity.getString(R.string.format_more_speakers, (this.size - 4))

                            activity.binding.tvSpeakerCount.setOnClickListener {

                                val bundle = Bundle()
                                // The full list is opened by passing the session id under the
                                // session_id key, not by passing the speakers themselves.
                                bundle.putLong("session_id", activity.sessionId)

                                val intent = Intent(activity, SpeakerListActivity::class.java)
                                intent.putExtras(bundle)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }
}
