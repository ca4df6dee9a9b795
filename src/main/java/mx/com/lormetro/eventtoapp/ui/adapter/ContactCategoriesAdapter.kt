/*
 * Feeds a spinner with the contact categories found in a list of contacts. The labels are rebuilt
 * by initItems at construction and again on swapItems. A non-empty list yields an "all contacts"
 * label first, then each category once, in the order it first appears. getView inflates a row only
 * when it has no view to reuse, and keeps its holder in the view's tag.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Contact

class ContactCategoriesAdapter(context: Context, datesList: List<Contact>? = null) : BaseAdapter() {

    private val contactCategories = ArrayList<String>()

    init {
        initItems(context, datesList)
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private fun initItems(context: Context, contactList: List<Contact>?) {
        contactCategories.clear()
        // A null or empty contact list leaves the spinner with no entries at all, not even the
        // all-contacts label.
        if (contactList.isNullOrEmpty()) return
        contactCategories.add(context.getString(R.string.all_contacts))
        contactList.forEach {
            // The linear contains check removes duplicate categories while keeping the first-seen
            // order.
            if (!contactCategories.contains(it.category)) {
                contactCategories.add(it.category)
            }
        }
    }

    fun swapItems(context: Context, filesList: List<Contact>?) {
        initItems(context, filesList)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = contactCategories[position]
        val holder: ContactCategoriesViewHolder
        val view: View
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_spinner, parent, false)
            holder = ContactCategoriesViewHolder(view)
            view.tag = holder
        } else {
            // A reused view always carries the holder set when it was inflated, so no findViewById
            // is repeated.
            holder = convertView.tag as ContactCategoriesViewHolder
            view = convertView
        }
        holder.bindTo(item, position)
        return view
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    override fun getItem(position: Int): String? {
        return contactCategories.getOrNull(position)
    }

    override fun getCount(): Int = contactCategories.size

    /**
     * Ids are just positions, so they do not stay with a category when the list is swapped.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class ContactCategoriesViewHolder(itemView: View) {

        private val tvHeader = itemView.findViewById<AppCompatTextView>(R.id.tv_spinner_item)

        fun bindTo(item: String, position: Int) {
            tvHeader.text = item
        }
    }

}
