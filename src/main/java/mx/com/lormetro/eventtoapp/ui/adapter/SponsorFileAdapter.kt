/*
 * Lists a sponsor's files as text rows. Each row shows the file name with a file-type icon on its
 * left and the go_dark_btn arrow on its right. Utils.getDrawableId picks the icon from the file
 * URL. Lists are diffed by id, and equals decides whether a matching row needs rebinding.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SponsorFile
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.inflate

class SponsorFileAdapter :
    ListAdapter<SponsorFile, SponsorFileAdapter.FileViewHolder>(
        DIFF_CALLBACK
    ) {
    class FileViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val tvFileName: AppCompatTextView = itemView.findViewById(R.id.tv_document)

        fun bindTo(sponsorFile: SponsorFile) {
            tvFileName.text = sponsorFile.fileName
            // The arguments run left, top, right, bottom, and a 0 leaves that side empty. Only the
            // left and right sides get a drawable, each drawn at its intrinsic size.
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(
                Utils.getDrawableId(sponsorFile.fileURL),
                0,
                R.drawable.go_dark_btn,
                0
            )
        }
    }

    /**
     * Public so code outside the adapter can read the SponsorFile at a position, for example its
     * fileURL.
     */
    public override fun getItem(position: Int): SponsorFile {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(
            parent.inflate(R.layout.item_document)
        )
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SponsorFile> =
            object : DiffUtil.ItemCallback<SponsorFile>() {
                override fun areItemsTheSame(
                    oldItem: SponsorFile,
                    newItem: SponsorFile
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SponsorFile,
                    newItem: SponsorFile
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
