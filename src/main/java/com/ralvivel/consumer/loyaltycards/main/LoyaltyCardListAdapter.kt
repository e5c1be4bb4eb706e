/*
 * Displays a list of SatisAdapterItem rows in a RecyclerView, where each item's viewType is a
 * layout resource id that selects one of three holders: empty placeholder, card row or add-card
 * row. getItemViewType passes that id on, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder dispatches on the holder's class. Card rows receive the shared handler plus
 * their item, while the add row receives the handler and the adapter's coroutine scope.
 */
package com.ralvivel.consumer.loyaltycards.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.loyaltycards.databinding.ItemLoyaltyCardAddBinding
import com.ralvivel.consumer.loyaltycards.databinding.ItemLoyaltyCardListBinding
import com.ralvivel.consumer.loyaltycards.databinding.ItemLoyaltyCardListEmptyBinding
import com.ralvivel.consumer.models.SatisAdapterItem
import kotlinx.coroutines.CoroutineScope

class LoyaltyCardListAdapter(
    private val handler: LoyaltyCardsActivity.LoyaltyItemHandler,
    private val coroutineScope: CoroutineScope
) : ListAdapter<SatisAdapterItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SatisAdapterItem>() {
    /**
     * Identity is the viewType alone, so any two card rows count as the same item and DiffUtil
     * reports a change in place rather than a move or insert.
     */
    override fun areItemsTheSame(
        oldItem: SatisAdapterItem,
        newItem: SatisAdapterItem
    ): Boolean = oldItem.viewType == newItem.viewType

    /**
     * Content is compared with equals, so a row is rebound only when the item differs by value.
     */
    override fun areContentsTheSame(
        oldItem: SatisAdapterItem,
        newItem: SatisAdapterItem
    ): Boolean = oldItem == newItem
}) {

    // The returned viewType is a layout id, the key onCreateViewHolder switches on.
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType

    // Any viewType outside these three layouts throws, so every item must carry one of them.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_loyalty_card_list_empty -> {
            ItemLoyaltyCardEmpty(ItemLoyaltyCardListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        R.layout.item_loyalty_card_list -> ItemLoyaltyCard(
            ItemLoyaltyCardListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        R.layout.item_loyalty_card_add -> ItemLoyaltyCardAdd(
            ItemLoyaltyCardAddBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> throw IllegalArgumentException("not supported item id")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item at a card position must be a LoyaltyCardItem, or the cast throws.
        when (holder) {
            is ItemLoyaltyCardEmpty -> holder.bind()
            is ItemLoyaltyCard -> holder.bind(
                handler,
                getItem(position) as LoyaltyCardItem
            )
            is ItemLoyaltyCardAdd -> holder.bind(
                handler,
                coroutineScope
            )
            else -> throw IllegalArgumentException("not supported viewholder")
        }
    }
}
