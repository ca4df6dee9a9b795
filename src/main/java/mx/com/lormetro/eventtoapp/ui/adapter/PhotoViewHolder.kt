/*
 * Provides the two row types of a photo gallery list, a photo cell and an upload-limit banner, as
 * subclasses of one sealed ViewHolder. The photo cell sets its click listeners once in init, and
 * they act on whatever photo was last bound.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.databinding.ItemGalleryPhotoBinding
import mx.com.lormetro.eventtoapp.databinding.ItemUploadPhotosBannerBinding
import mx.com.lormetro.eventtoapp.ui.activity.GalleryPhotoDetail
import mx.com.lormetro.eventtoapp.util.glide.GlideApp

sealed class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class PhotoEventViewHolder(
        private val binding: ItemGalleryPhotoBinding,
        private val onFavoriteClick: (GalleryPhoto) -> Unit
    ) : PhotoViewHolder(binding.root) {

        /**
         * This stays null until the first bind, so taps before that do nothing. After recycling,
         * it holds the current item.
         */
        private var photo: GalleryPhoto? = null

        init {
            itemView.setOnClickListener {
                photo?.let { photo ->
                    itemView.context.startActivity(
                        GalleryPhotoDetail.starterIntent(
                            itemView.context,
                            photo.eventId,
                            photo.id
                        )
                    )
                }
            }

            // The callback receives the bound photo. The icon and count do not change here; they
            // change only on the next bind.
            binding.photoLike.setOnClickListener {
                photo?.let { onFavoriteClick.invoke(it) }
            }
        }

        fun bind(item: GalleryPhoto) {
            photo = item

            binding.photoLikeCount.text = item.likesCount.toString()
            binding.photoLike.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    if (item.isFavorite)
                        R.drawable.ic_gallery_likes_on
                    else R.drawable.ic_gallery_likes_off
                )
            )

            // Each bind loads the photo URL into the same thumbnail view.
            GlideApp.with(itemView.context)
                .load(item.photoUrl)
                .into(binding.thumbnail)

        }
    }

    class BannerViewHolder(private val binding: ItemUploadPhotosBannerBinding) :
        PhotoViewHolder(binding.root) {
        /**
         * limits.first fills the notice string. The container is shown only when limits.second is
         * above zero.
         */
        fun bind(limits: Pair<Int, Int>) {
            binding.photoLimitNotice.text =
                itemView.context.getString(R.string.photo_limit_notice, limits.first)

            binding.photoLimitContainer.isVisible = limits.second > 0
        }
    }
}
