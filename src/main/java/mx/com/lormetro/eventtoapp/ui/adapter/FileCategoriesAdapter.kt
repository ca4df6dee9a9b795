/*
 * Feeds a spinner with the distinct categories of a list of event files, headed by an "all
 * documents" entry. The constructor and swapItems both rebuild the category list from scratch, and
 * swapItems then tells the spinner to redraw. Row views are recycled through a holder stored in
 * each view's tag.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EventFile

class FileCategoriesAdapter(context: Context, datesList: List<EventFile>? = null) : BaseAdapter() {

    private val fileCategories = arrayListOf<String>()
    private val mInflater: LayoutInflater

    init { //Spinner first item default text "All documents"
        initItems(context, datesList)
        // Assigned after initItems is called, which is possible only because initItems never uses
        // the inflater.
        mInflater = LayoutInflater.from(context)
    }

    private fun initItems(context: Context, datesList: List<EventFile>?) {
        // Clearing first makes swapItems replace the categories rather than append to them.
        fileCategories.clear()
        // A null or empty file list leaves the adapter with no items at all, not even the "all
        // documents" entry.
        if (!datesList.isNullOrEmpty()) {
            fileCategories.add(context.getString(R.string.all_documents))
            // Keeps the first occurrence of each category in encounter order, so files with
            // categories A, B, A give [all documents, A, B].
            datesList.forEach { eventFile ->
                if (!fileCategories.contains(eventFile.category)) {
                    fileCategories.add(eventFile.category)
                }
            }
        }
    }

    fun swapItems(context: Context, filesList: List<EventFile>?) {
        initItems(context, filesList)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = fileCategories[position]
        val holder: FileCategoriesViewHolder
        // A new view stores its holder in its tag, and a recycled convertView takes the holder
        // back from that tag.
        val view: View = if (convertView == null) {
            val v = mInflater.inflate(R.layout.item_spinner, parent, false)
            holder = FileCategoriesViewHolder(v)
            v.tag = holder
            v
        } else {
            holder = convertView.tag as FileCategoriesViewHolder
            convertView
        }
        holder.bindTo(item)
        return view
    }

    /**
     * Returns null rather than throwing for a position outside the list.
     */
    override fun getItem(position: Int) = fileCategories.getOrNull(position)
    override fun getCount() = fileCategories.size
    override fun getItemId(position: Int) = position.toLong()

    class FileCategoriesViewHolder(itemView: View) {
        private val tvHeader: AppCompatTextView  = itemView.findViewById(R.id.tv_spinner_item)
        fun bindTo(item: String) {
            tvHeader.text = item
        }
    }

}
