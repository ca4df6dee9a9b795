/*
 * Holds one vote result bar row and exposes its binding so an adapter can fill the views.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.databinding.ItemVoteResultBarBinding

class ResultViewHolder(val binding: ItemVoteResultBarBinding) : RecyclerView.ViewHolder(binding.root)
