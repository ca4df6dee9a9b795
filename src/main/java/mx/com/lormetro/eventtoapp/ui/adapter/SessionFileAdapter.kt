/*
 * Shows a session's files as a diffed list in which each row is one text view with an icon chosen
 * from the file URL on its left and a fixed arrow drawable on its right. New lists go through
 * ListAdapter.submitList and are compared with the item callback below.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SessionFile
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.inflate

class SessionFileAdapter :
    ListAdapter<SessionFile, SessionFileAdapter.FileViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SessionFile>() {
            // Rows match by id and count as unchanged when SessionFile's equals holds, so a
            // changed file with the same id is rebound in place rather than removed and re-added.
            override fun areItemsTheSame(
                oldItem: SessionFile,
                newItem: SessionFile
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SessionFile,
                newItem: SessionFile
            ) = oldItem == newItem
        }
    }

    class FileViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val tvFileName = itemView.findViewById<AppCompatTextView>(R.id.tv_document)

        fun bindTo(sessionFile: SessionFile) {
            tvFileName.text = sessionFile.fileName
            // The left icon comes from the file URL and the right one is fixed; the zeros leave
            // the top and bottom slots empty.
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(
                Utils.getDrawableId(sessionFile.fileURL),
                0, R.drawable.go_dark_btn, 0
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FileViewHolder(
        parent.inflate(
            R.layout.item_document,
            false
        )
    )

    override fun onBindViewHolder(
        holder: FileViewHolder,
        position: Int
    ) {
        holder.bindTo(getItem(position))
    }

    /**
     * Made public so code holding the adapter can read the file at a clicked position.
     */
    public override fun getItem(position: Int): SessionFile = super.getItem(position)
}
