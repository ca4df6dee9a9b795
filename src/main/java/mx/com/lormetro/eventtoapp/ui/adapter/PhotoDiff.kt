package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto

/**
 * Photos match by id. A matched item is redrawn only when equals reports a change.
 */
internal object PhotoDiff : DiffUtil.ItemCallback<GalleryPhoto>() {

    override fun areItemsTheSame(oldItem: GalleryPhoto, newItem: GalleryPhoto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GalleryPhoto, newItem: GalleryPhoto): Boolean {
        return oldItem == newItem
    }

}
