/*
 * Binds store-invite rows on the same invite layout used for friends, with one holder type. Each
 * bind fills the shop name, status description, reward amount and color, match date and shop image
 * from the item's MatchingStore, then sets a click that hands the item to the adapter's callback.
 */
package com.ralvivel.consumer.invites.main.friends.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.invites.databinding.ItemInviteBinding
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.list.SatisAdapter
import com.ralvivel.consumer.views.list.baseviewholder.BaseViewHolder

class StoreInvitesAdapter(
    loadMore: () -> Unit,
    private val onItemClick: (StoreInvitesItem) -> Unit,
    loaderType: String?
) : SatisAdapter(loadMore, loaderType) {

    /**
     * Any view type other than ITEM_INVITE throws IllegalArgumentException.
     */
    override fun onCreateViewHolderExtended(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_INVITE -> {
                ItemInviteHolder(
                    ItemInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onItemClick
                )
            }
            else -> throw IllegalArgumentException("no supported item id")
        }
    }

    companion object {
        const val ITEM_INVITE = 1
    }

    class ItemInviteHolder(
        private val binding: ItemInviteBinding,
        private val onItemClick: (StoreInvitesItem) -> Unit
    ) :
        BaseViewHolder(binding.root) {
        override fun bind(
            satisAdapterItem: SatisAdapterItem,
            position: Int,
            totalSize: Int,
            isCgmLayoutAvailable: Boolean
        ) {
            // Inside with, this is the StoreInvitesItem, so the description and date helpers
            // called below are its methods, and a wrong item class fails the cast here.
            with(satisAdapterItem as StoreInvitesItem) {
                val store = satisAdapterItem.store
                binding.title.text = store.shopName
                    ?: binding.root.context.getString(R.string.cgm_match_item_unknown_shop_name)
                binding.subtitle.text = getDescriptionFormatted(binding.root.context)
                // A missing reward or currency formats as zero in EUR, and unlike friend invites
                // no plus sign is added to positive amounts.
                val amount = Money(
                    store.reward?.amountUnit ?: 0L,
                    store.reward?.currency ?: "EUR"
                ).toStringWithDecimalsIfAny()
                binding.amount.text = amount
                binding.amount.setTextColor(store.getAmountColor(binding.root.context))
                // A store without a match date gives null, which leaves the date view empty.
                binding.date.text = getDateFormatted(binding.root.context)
                binding.image.loadImage(
                    store.shopImage?.url,
                    R.drawable.ic_store_front_48,
                    true
                )
                binding.root.setOnClickListener {
                    // this is the item from with, not the holder.
                    onItemClick.invoke(this)
                }
            }
        }
    }
}
