/*
 * Keeps the list of photo files chosen for upload and shows one row per file. addPhoto,
 * deletePhoto and clear change the list and then refresh every row with notifyDataSetChanged.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mx.com.lormetro.eventtoapp.databinding.ItemUploadPhotoBinding

class UploadPhotosAdapter: RecyclerView.Adapter<UploadPhotoViewHolder>() {
    private val photos: MutableList<File> = mutableListOf()

    /**
     * Exposes the same mutable list read-only, so later changes show through it rather than
     * through a snapshot.
     */
    val uploads: List<File> get() = photos
    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadPhotoViewHolder {
        val binding = ItemUploadPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UploadPhotoViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: UploadPhotoViewHolder, position: Int) {
        holder.bind(photos[position])
    }

    fun addPhoto(photo: File) {
        photos.add(photo)
        notifyDataSetChanged()
    }

    fun deletePhoto(position: Int) {
        // NO_POSITION comes from a holder no longer tied to this adapter, so nothing is removed.
        if(position == RecyclerView.NO_POSITION)
            return

        photos.removeAt(position)
        notifyDataSetChanged()
    }

    fun clear() {
        photos.clear()
        notifyDataSetChanged()
    }
}
