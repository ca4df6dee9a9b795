/*
 * Shows speaker cards with a photo, the full name, the company and the position. Each submitted
 * list of Speaker is diffed by id, and a matching row is rebound through bindTo when equals
 * reports a change. Photos load through Glide. The ic_ponente drawable is shown both when a load
 * fails and when a speaker has no usable photo.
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
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class SpeakersAdapter :
    ListAdapter<Speaker, SpeakersAdapter.SpeakerViewHolder>(
        DIFF_CALLBACK
    ) {
    class SpeakerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val ivSpeaker: AppCompatImageView = itemView.findViewById(R.id.iv_speaker)
        private val tvSpeakerName: AppCompatTextView = itemView.findViewById(R.id.tv_speaker_name)
        private val tvSpeakerCompany: AppCompatTextView =
            itemView.findViewById(R.id.tv_speaker_company)
        private val tvSpeakerPosition: AppCompatTextView =
            itemView.findViewById(R.id.tv_speaker_position)

        fun bindTo(speaker: Speaker) {
            // The full name comes from the format_space string resource, filled with name first
            // and lastName second.
            tvSpeakerName.text =
                tvSpeakerName.context.getString(R.string.format_space, speaker.name, speaker.lastName)
            tvSpeakerCompany.text = speaker.company
            tvSpeakerPosition.text = speaker.position
            if (speaker.photo.isNotBlankOrEmpty()) {
                // The photo is center-cropped to fill the view. The error call swaps in ic_ponente
                // when the URL fails to load.
                Glide.with(ivSpeaker)
                    .load(speaker.photo)
                    .centerCrop()
                    .error(R.drawable.ic_ponente)
                    .into(ivSpeaker)
            } else {
                // A recycled holder may still carry a Glide request for the previous speaker.
                // Clearing it first stops that request from finishing later and covering this
                // placeholder with another speaker's photo.
                Glide.with(ivSpeaker).clear(ivSpeaker)
                ivSpeaker.setImageResource(R.drawable.ic_ponente)
            }
        }
    }

    /**
     * Public so code outside the adapter can read the Speaker at a given position.
     */
    public override fun getItem(position: Int): Speaker {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        return SpeakerViewHolder(
            parent.inflate(R.layout.item_speaker)
        )
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        return holder.bindTo(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Speaker> =
            object : DiffUtil.ItemCallback<Speaker>() {
                override fun areItemsTheSame(
                    oldItem: Speaker,
                    newItem: Speaker
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Speaker,
                    newItem: Speaker
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
