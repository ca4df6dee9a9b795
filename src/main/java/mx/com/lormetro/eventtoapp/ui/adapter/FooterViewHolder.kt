/*
 * Holds the root view of an add-photo layout binding as a RecyclerView item, with no binding
 * logic.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.databinding.AddPhotoLayoutBinding

class FooterViewHolder(binding: AddPhotoLayoutBinding) : RecyclerView.ViewHolder(binding.root)
