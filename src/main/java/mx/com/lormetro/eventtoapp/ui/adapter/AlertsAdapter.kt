/*
 * Shows alerts in a RecyclerView list, with each row bound by a holder that fills the title,
 * description and a short human-friendly time. The row style depends on whether the alert was
 * viewed. Unread rows use the medium font on both texts and show the indicator view, and read rows
 * use lighter fonts and hide it. List updates are diffed by alert id for identity and by
 * whole-object equality for content.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Alert
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.inflate

class AlertsAdapter :
    ListAdapter<Alert, AlertsAdapter.AlertViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder(parent.inflate(R.layout.item_alert))
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * Widened to public so code holding the adapter can read the Alert at a position, for example
     * after a click.
     */
    public override fun getItem(position: Int): Alert {
        return super.getItem(position)
    }

    class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvAlertTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_alert_title)
        private val tvAlertDescription =
            itemView.findViewById<AppCompatTextView>(R.id.tv_alert_description)
        private val tvAlertTime = itemView.findViewById<AppCompatTextView>(R.id.tv_alert_time)
        private val ivReadIndicator = itemView.findViewById<View>(R.id.iv_alert_read_indicator)

        private val context = itemView.context

        /**
         * Fonts are resolved once per holder, not on every bind, so recycling a row costs no font
         * lookups.
         */
        private val gothamMediumTypeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
        private val gothamBookTypeface = ResourcesCompat.getFont(context, R.font.gotham_book)
        private val gothamLightTypeface = ResourcesCompat.getFont(context, R.font.gotham_light)

        fun bindTo(alert: Alert) {
            tvAlertTitle.text = alert.title
            tvAlertDescription.text = alert.description

            // Only a viewed value of exactly 1 counts as read; 0 or any other number renders the
            // row as unread.
            val isRead = alert.viewed == 1
            tvAlertTitle.typeface = if (isRead) gothamBookTypeface else gothamMediumTypeface
            tvAlertDescription.typeface = if (isRead) gothamLightTypeface else gothamMediumTypeface
            ivReadIndicator.visibility = if (isRead) View.GONE else View.VISIBLE

            // The time text is rebuilt on every bind, so it only refreshes when the row is
            // rebound.
            tvAlertTime.text = Utils.formatHumanFriendlyShortDate(context, alert.time)
        }

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Alert>() {

            // Identity is the id alone, so an alert whose text or read state changed is animated
            // as an in-place update rather than a remove and insert.
            override fun areItemsTheSame(oldAlert: Alert, newAlert: Alert): Boolean {
                return oldAlert.id == newAlert.id
            }

            override fun areContentsTheSame(oldAlert: Alert, newAlert: Alert): Boolean {
                return oldAlert == newAlert
            }
        }
    }

}
