/*
 * Lists a speaker's web entries as text rows, each showing the url of one SpeakerWeb. Rows are
 * inflated from item_speaker_web. Each new list is diffed by id to pair up rows, and equals then
 * decides whether a paired row is rebound.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SpeakerWeb
import mx.com.lormetro.eventtoapp.util.inflate

class SpeakerWebAdapter :
    ListAdapter<SpeakerWeb, SpeakerWebAdapter.SpeakerWebViewHolder>(
        DIFF_CALLBACK
    ) {
    class SpeakerWebViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvSpeakerWeb: AppCompatTextView = itemView.findViewById(R.id.tv_speaker_web)

        fun bindTo(speakerWeb: SpeakerWeb) {
            tvSpeakerWeb.text = speakerWeb.url
        }
    }

    /**
     * Made public so callers outside the adapter can read the SpeakerWeb behind a position, since
     * ListAdapter declares getItem protected.
     */
    public override fun getItem(position: Int): SpeakerWeb {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerWebViewHolder {
        return SpeakerWebViewHolder(
            parent.inflate(R.layout.item_speaker_web)
        )
    }

    override fun onBindViewHolder(holder: SpeakerWebViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SpeakerWeb> =
            object : DiffUtil.ItemCallback<SpeakerWeb>() {
                override fun areItemsTheSame(
                    oldItem: SpeakerWeb,
                    newItem: SpeakerWeb
                ): Boolean {
                    // Two entries with the same id are the same row even when their url differs.
                    // areContentsTheSame then catches the change and triggers a rebind.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SpeakerWeb,
                    newItem: SpeakerWeb
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
