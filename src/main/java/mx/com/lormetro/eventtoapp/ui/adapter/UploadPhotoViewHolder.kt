/*
 * Shows one picked photo file, loaded with Glide into the image view, and asks UploadPhotosAdapter
 * to remove it when its delete button is tapped.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mx.com.lormetro.eventtoapp.databinding.ItemUploadPhotoBinding
import mx.com.lormetro.eventtoapp.util.glide.GlideApp

class UploadPhotoViewHolder(private val adapter: UploadPhotosAdapter,
                            private val binding: ItemUploadPhotoBinding): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.deletePhotoButton.setOnClickListener {
            // The position is read at tap time, and the adapter ignores NO_POSITION.
            adapter.deletePhoto(bindingAdapterPosition)
        }
    }

    fun bind(photo: File) {
        GlideApp.with(itemView.context).load(photo).into(binding.photo)
    }
}
