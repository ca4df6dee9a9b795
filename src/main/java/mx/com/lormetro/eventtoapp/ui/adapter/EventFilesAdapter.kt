/*
 * Shows an event's files in a RecyclerView, one item_event_file row per EventFile. Each row shows
 * the name, the category as the description, and an icon chosen from the file URL. Lists arrive
 * through submitList, and DIFF_CALLBACK matches rows by id and compares contents with EventFile's
 * equals.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EventFile
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.inflate

class EventFilesAdapter : ListAdapter<EventFile, EventFilesAdapter.EventFilesViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventFile>() {
            // Matching by id lets a changed file update its row in place instead of being removed
            // and inserted again.
            override fun areItemsTheSame(oldItem: EventFile, newItem: EventFile): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EventFile, newItem: EventFile): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFilesViewHolder {
        return EventFilesViewHolder(parent.inflate(R.layout.item_event_file))
    }

    override fun onBindViewHolder(holder: EventFilesViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * Makes ListAdapter's protected getItem public, so code holding the adapter can read the file
     * at a position.
     */
    public override fun getItem(position: Int): EventFile {
        return super.getItem(position)
    }

    class EventFilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivFileType: AppCompatImageView = itemView.findViewById(
            R.id.iv_file_type
        )

        private val tvFileName: AppCompatTextView = itemView.findViewById(
            R.id.tv_file_name
        )

        private val tvFileDescription: AppCompatTextView = itemView.findViewById(
            R.id.tv_file_description
        )

        fun bindTo(eventFile: EventFile) {
            tvFileName.text = eventFile.name
            tvFileDescription.text = eventFile.category
            // The icon is the drawable resource id that Utils.getDrawableId returns for fileURL.
            // It is set on every bind, so a recycled row never keeps the previous file's icon.
            ivFileType.setImageResource(Utils.getDrawableId(eventFile.fileURL))
        }
    }
}
