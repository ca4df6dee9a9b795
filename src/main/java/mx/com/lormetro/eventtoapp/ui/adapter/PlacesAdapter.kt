/*
 * Lists places of interest through a ListAdapter and passes row and route-button taps to an
 * optional listener. DiffUtil matches rows by idInternal and treats a row as unchanged when equals
 * holds. A matched row whose content differs is rebound in place rather than removed and
 * reinserted.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest
import mx.com.lormetro.eventtoapp.util.inflate

class PlacesAdapter(private val onPlaceRouteClickListener: OnPlaceRouteClickListener?) :
    ListAdapter<PlaceOfInterest, PlacesAdapter.PlacesViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The item callback decides how submitted lists are diffed on a background thread.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PlaceOfInterest>() {
            override fun areItemsTheSame(
                oldItem: PlaceOfInterest,
                newItem: PlaceOfInterest
            ): Boolean {
                return oldItem.idInternal == newItem.idInternal
            }

            override fun areContentsTheSame(
                oldItem: PlaceOfInterest,
                newItem: PlaceOfInterest
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder {
        return PlacesViewHolder(
            parent.inflate(R.layout.item_place_interest),
            onPlaceRouteClickListener
        )
    }

    override fun onBindViewHolder(holder: PlacesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

    override fun getItem(position: Int): PlaceOfInterest {
        return super.getItem(position)
    }

    class PlacesViewHolder(
        itemView: View,
        private val onPlaceRouteClickListener: OnPlaceRouteClickListener?
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        private val tvPlaceName = itemView.findViewById<AppCompatTextView>(R.id.tv_place_name)
        private val tvPlaceAddress = itemView.findViewById<AppCompatTextView>(R.id.tv_place_address)
        private val item = itemView.findViewById<View>(R.id.item)
        private val btnPlaceRoute = itemView.findViewById<View>(R.id.btn_place_route)

        fun bindTo(placeOfInterest: PlaceOfInterest) {
            tvPlaceName.text = placeOfInterest.name
            tvPlaceAddress.text = placeOfInterest.address

            // The listeners are replaced on every bind so they capture the current place. If the
            // adapter's listener is null, taps do nothing.
            item.setOnClickListener {
                onPlaceRouteClickListener?.onItemClicked(placeOfInterest)
            }
            btnPlaceRoute.setOnClickListener {
                onPlaceRouteClickListener?.onPlaceRouteClicked(placeOfInterest)
            }
        }
    }

    /**
     * The listener separates a tap on the whole row from a tap on the route button.
     */
    interface OnPlaceRouteClickListener {
        fun onItemClicked(placeOfInterest: PlaceOfInterest)
        fun onPlaceRouteClicked(placeOfInterest: PlaceOfInterest)
    }
}
