/*
 * Binds friend-invite rows using one holder type on the shared invite layout. Each bind fills the
 * row from an InvitesItem with the contact name, step text, signed reward, match date and image,
 * then sets a click that passes the bound item to the adapter's callback.
 */
package com.ralvivel.consumer.invites.main.friends.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.invites.databinding.ItemInviteBinding
import com.ralvivel.consumer.invites.utils.getAmountColor
import com.ralvivel.consumer.invites.utils.lastDoneOrNull
import com.ralvivel.consumer.invites.utils.lastExpiredOrNull
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.list.SatisAdapter
import com.ralvivel.consumer.views.list.baseviewholder.BaseViewHolder

class InvitesAdapter(
    loadMore: () -> Unit,
    private val onItemClick: (InvitesItem) -> Unit,
    loaderType: String?
) : SatisAdapter(loadMore, loaderType) {

    /**
     * Only ITEM_INVITE is accepted and any other view type throws IllegalArgumentException, so
     * every item given to this adapter must report that type.
     */
    override fun onCreateViewHolderExtended(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_INVITE -> {
                ItemInviteHolder(
                    ItemInviteBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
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
        private val onItemClick: (InvitesItem) -> Unit
    ) :
        BaseViewHolder(
            binding.root
        ) {
        override fun bind(
            satisAdapterItem: SatisAdapterItem,
            position: Int,
            totalSize: Int,
            isCgmLayoutAvailable: Boolean
        ) {
            // The cast throws ClassCastException if an item of another class reaches this holder.
            val item = satisAdapterItem as InvitesItem
            val context = binding.root.context

            // Falls back to the unknown-number text when there is no contact or it has no local
            // name.
            binding.title.text = item.contact?.localName
                ?: context.getString(R.string.generic_unknown_number)

            // Prefer the last expired step's description over the last completed one
            val expiredStep = item.steps.lastExpiredOrNull()?.value?.shortDescription
            val expectedStep = item.steps.lastDoneOrNull()?.value?.shortDescription
            // When neither step exists the subtitle is set to null, which TextView shows as empty.
            binding.subtitle.text = expiredStep ?: expectedStep

            // A missing reward or currency formats as zero in EUR rather than leaving the amount
            // blank.
            val rewardAmount =
                Money(
                    item.reward?.amountUnit ?: 0L,
                    item.reward?.currency ?: "EUR"
                ).toStringWithDecimalsIfAny()
            // Only a positive amount gets a plus sign, so amountUnit 500 shows "+" before the
            // formatted text, while 0 or a negative value is shown as formatted.
            binding.amount.text = if ((item.reward?.amountUnit ?: 0L) > 0) "+$rewardAmount" else rewardAmount
            binding.amount.setTextColor(item.reward.getAmountColor(context))

            // A missing match date yields an empty string, otherwise the date's milliseconds are
            // formatted.
            binding.date.text = item.matchDate?.let { it.time.formatFriendlyDate(context) } ?: ""

            binding.image.loadImage(item.contact?.getImage(), R.drawable.ic_user_disabled_48, true)
            // The listener is set again on every bind so a recycled row reports its current item,
            // not the one it showed before.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
