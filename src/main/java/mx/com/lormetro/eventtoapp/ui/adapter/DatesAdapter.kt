/*
 * Feeds a Spinner with day entries. It keeps its own copy of a DateHelper list and shows each
 * entry's dateString in an item_spinner row. swapItems replaces the copy and tells the Spinner to
 * redraw, and getView reuses recycled rows through a DateViewHolder kept in the view's tag.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatTextView

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.helpers.DateHelper

/**
 * Adaptador para [Spinner] de días.
 *
 * @param context El context necesario para inflar el layout XML.
 * @param datesList Lista de [DateHelper] sin procesar.
 *
 */
class DatesAdapter(context: Context, datesList: List<DateHelper>? = null) : BaseAdapter() {
    private val datesList = mutableListOf<DateHelper>()

    init {
        // Here datesList is the constructor parameter, which hides the property of the same name.
        // mInflater is only set up after this block runs, so initItems must not use it.
        initItems(datesList)
    }

    /**
     * A null or empty list leaves the adapter empty. Otherwise the elements are copied, so later
     * changes to the caller's list are not seen until swapItems is called.
     */
    private fun initItems(datesList: List<DateHelper>?) {
        this.datesList.clear()
        if (!datesList.isNullOrEmpty())
            this.datesList.addAll(datesList)
    }

    fun swapItems(datesList: List<DateHelper>?) {
        initItems(datesList)
        notifyDataSetChanged()
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val dateItem = datesList[position]
        var view = convertView
        val holder: DateViewHolder
        if (view == null) {
            view = mInflater.inflate(R.layout.item_spinner, parent, false)
            holder = DateViewHolder(view)
            view.tag = holder
        } else {
            // A non-null convertView was made by this adapter, so its tag holds the DateViewHolder
            // set above.
            holder = view.tag as DateViewHolder
        }

        holder.bindTo(dateItem)
        return view
    }

    class DateViewHolder(itemView: View) {
        private val tvHeader: AppCompatTextView = itemView.findViewById(R.id.tv_spinner_item)

        fun bindTo(item: DateHelper) {
            tvHeader.text = item.dateString
        }
    }

    override fun getItem(position: Int): DateHelper? {
        return datesList.getOrNull(position)
    }

    override fun getCount(): Int {
        return datesList.size
    }

    /**
     * Ids are just positions, so they do not follow an entry across swapItems.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
