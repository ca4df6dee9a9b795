/*
 * Shows a row of social-network icons for a list that can hold speaker, event and sponsor social
 * networks side by side. Each row is inflated from item_social_network. Each holder reads the type
 * field from whichever of the three model classes it is given and turns that type into an icon
 * through Utils.getSocialDrawable. The diff callback counts two entries as the same item only when
 * both belong to one model class and share an id. An entry that changes class is therefore removed
 * and reinserted rather than updated.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.inflate

class SocialNetworksAdapter :
    ListAdapter<Any, SocialNetworksAdapter.SocialNetworkViewHolder>(
        DIFF_CALLBACK
    ) {
    class SocialNetworkViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val btnSocialNetwork: AppCompatImageView =
            itemView.findViewById(R.id.btn_social_network)

        /**
         * An item of any other class falls through with type still 0, and that 0 is passed
         * unchanged to Utils.getSocialDrawable.
         */
        fun bindTo(socialNetwork: Any) {
            var type = 0
            if (socialNetwork is SpeakerSocialNetwork) {
                type = socialNetwork.type
            } else if (socialNetwork is EventSocialNetwork) {
                type = socialNetwork.type
            } else if (socialNetwork is SponsorSocialNetwork) {
                type = socialNetwork.type
            }
            btnSocialNetwork.setImageResource(
                Utils.getSocialDrawable(type)
            )
        }
    }

    /**
     * Widens ListAdapter's protected getItem to public so code outside the adapter can read the
     * item at a position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialNetworkViewHolder {
        return SocialNetworkViewHolder(
            parent.inflate(R.layout.item_social_network)
        )
    }

    override fun onBindViewHolder(holder: SocialNetworkViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> =
            object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(
                    oldItem: Any,
                    newItem: Any
                ): Boolean {
                    // Ids are compared only within one model class, so a SponsorSocialNetwork and
                    // an EventSocialNetwork with equal ids still count as different items.
                    return if (oldItem is EventSocialNetwork && newItem is EventSocialNetwork) {
                        oldItem.id == newItem.id
                    } else if (oldItem is SponsorSocialNetwork && newItem is SponsorSocialNetwork) {
                        oldItem.id == newItem.id
                    } else if (oldItem is SpeakerSocialNetwork && newItem is SpeakerSocialNetwork) {
                        oldItem.id == newItem.id
                    } else {
                        false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: Any,
                    newItem: Any
                ): Boolean {
                    // Relies on the equals of the model classes; when it returns false for a
                    // matching item, that row is rebound in place.
                    return oldItem == newItem
                }
            }
    }
}
