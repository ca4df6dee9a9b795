/*
 * Shows a session's speakers as a diffed list of rows with full name, position and a circular
 * photo. Items match by id and are rebound when Speaker's equals differs, with new lists arriving
 * through ListAdapter.submitList.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.util.inflate

class SessionSpeakersAdapter : ListAdapter<Speaker, SessionSpeakersAdapter.SpeakerViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Speaker>() {
            override fun areItemsTheSame(
                oldItem: Speaker,
                newItem: Speaker
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Speaker,
                newItem: Speaker
            ) = oldItem == newItem
        }
    }

    class SpeakerViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val tvSpeakerName = itemView.findViewById<AppCompatTextView>(R.id.tv_session_speaker)
        private val ivSpeaker = itemView.findViewById<AppCompatImageView>(R.id.iv_session_speaker)
        private val tvSpeakerPosition = itemView.findViewById<AppCompatTextView>(R.id.tv_session_speaker_position)

        fun bindTo(speaker: Speaker) {
            // The name and last name are joined through the format_space string resource.
            tvSpeakerName.text = tvSpeakerName.context.getString(R.string.format_space, speaker.name, speaker.lastName)
            if (speaker.photo.isNotEmpty()) {
                // Glide loads the URL asynchronously, crops it to a circle and falls back to the
                // default icon if the load fails.
                Glide.with(ivSpeaker)
                    .load(speaker.photo)
                    .circleCrop()
                    .error(R.drawable.ic_speaker_default)
                    .into(ivSpeaker)
            } else {
                // Clearing cancels any load still pending from this holder's previous speaker, so
                // that image cannot land on this row after the default icon is set.
                Glide.with(ivSpeaker).clear(ivSpeaker)
                ivSpeaker.setImageResource(R.drawable.ic_speaker_default)
            }
            tvSpeakerPosition.text = speaker.position
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SpeakerViewHolder(
        parent.inflate(
            R.layout.item_session_speaker,
            false
        )
    )

    override fun onBindViewHolder(
        holder: SpeakerViewHolder,
        position: Int
    ) {
        holder.bindTo(getItem(position))
    }

    /**
     * Public so callers outside the adapter can get the speaker at a position.
     */
    public override fun getItem(position: Int): Speaker = super.getItem(position)
}
