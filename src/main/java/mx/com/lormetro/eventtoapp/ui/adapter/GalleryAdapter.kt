/*
 * Shows gallery photos in a RecyclerView, where an item with id -1 is drawn as an upload banner
 * instead of a photo. The view type is the layout resource id, and onCreateViewHolder uses it to
 * pick between the banner holder and the photo holder. Photo rows receive the favorite-click
 * callback, and the banner is bound to limitInfo.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.databinding.ItemGalleryPhotoBinding
import mx.com.lormetro.eventtoapp.databinding.ItemUploadPhotosBannerBinding

class GalleryAdapter(
        private val onFavoriteClick: (GalleryPhoto) -> Unit,
) : ListAdapter<GalleryPhoto, PhotoViewHolder>(PhotoDiff) {

    /**
     * Given to the banner row when it binds. Each assignment redraws the whole list, because
     * ListAdapter diffing does not see this value change.
     */
    var limitInfo: Pair<Int, Int> = Pair(-1,-1)
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The view type values are layout ids from getItemViewType, so any value other than the banner
     * layout builds a photo holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =  when (viewType) {
            R.layout.item_upload_photos_banner -> {
                val binding: ItemUploadPhotosBannerBinding =
                        ItemUploadPhotosBannerBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                        )
                PhotoViewHolder.BannerViewHolder(binding)
            }
            else -> {
                val binding: ItemGalleryPhotoBinding =
                        ItemGalleryPhotoBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                        )
                PhotoViewHolder.PhotoEventViewHolder(binding, onFavoriteClick)
            }
        }


    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (holder is PhotoViewHolder.PhotoEventViewHolder) {
            val item: GalleryPhoto = getItem(position)
            holder.bind(item)
        } else if(holder is PhotoViewHolder.BannerViewHolder) {
            holder.bind(limitInfo)
        }
    }

    /**
     * The id -1 marks the banner slot, and any other id is treated as a real photo.
     */
    override fun getItemViewType(position: Int) =
            if (getItem(position).id == -1L) R.layout.item_upload_photos_banner
            else R.layout.item_gallery_photo

}
