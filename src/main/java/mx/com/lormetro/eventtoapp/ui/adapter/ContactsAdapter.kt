/*
 * Shows a list of contacts in a RecyclerView, one row per Contact with the full name, the category
 * and a round photo. Lists arrive through ListAdapter.submitList, and DIFF_CALLBACK lets the
 * adapter work out which rows changed between submissions. Each row is inflated from item_contact
 * and filled by ContactsViewHolder.bindTo.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Contact
import mx.com.lormetro.eventtoapp.util.inflate
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class ContactsAdapter : ListAdapter<Contact, ContactsAdapter.ContactsViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Rows are matched by id, so a contact whose fields change keeps its row and is only
         * rebound. Content checks use Contact's own equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        return ContactsViewHolder(parent.inflate(R.layout.item_contact))
    }

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * Makes ListAdapter's protected getItem public, so code holding the adapter can read the
     * contact at a position.
     */
    public override fun getItem(position: Int): Contact {
        return super.getItem(position)
    }

    class ContactsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivContactPicture: AppCompatImageView = itemView.findViewById(
            R.id.iv_contact
        )

        private val tvContactName: AppCompatTextView = itemView.findViewById(
            R.id.tv_contact_name
        )

        private val tvContactCategory: AppCompatTextView = itemView.findViewById(
            R.id.tv_contact_category
        )

        fun bindTo(contact: Contact) {
            // Joins the two names with one space. For example, name "Ana" and lastName "Ruiz" give
            // "Ana Ruiz". An empty last name leaves a trailing space.
            tvContactName.text = contact.name.plus(" ").plus(contact.lastName)
            tvContactCategory.text = contact.category
            if (contact.photo.isNotBlankOrEmpty()) {
                Glide
                    .with(ivContactPicture)
                    .load(contact.photo)
                    .circleCrop()
                    .error(R.drawable.ic_ponente)
                    .into(ivContactPicture)
            } else {
                // Clearing cancels any Glide request still pending for this recycled view. Without
                // it, a previous contact's photo could arrive after the placeholder is set and
                // replace it.
                Glide.with(ivContactPicture).clear(ivContactPicture)
                ivContactPicture.setImageResource(R.drawable.ic_ponente)
            }
        }
    }
}
