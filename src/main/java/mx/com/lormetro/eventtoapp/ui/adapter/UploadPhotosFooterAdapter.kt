/*
 * Supplies a single fixed row, the add-photo layout, and tapping it runs the given callback.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.databinding.AddPhotoLayoutBinding

class UploadPhotosFooterAdapter(private val callback: () -> Unit): RecyclerView.Adapter<FooterViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val binding = AddPhotoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = FooterViewHolder(binding)

        // The listener is attached once at creation; onBindViewHolder has nothing to bind because
        // the row shows no data.
        holder.itemView.setOnClickListener { callback() }

        return holder
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        // no op
    }
}
