/*
 * View holder for the row shown in place of an empty list.
 */
package com.ralvivel.consumer.loyaltycards.main

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.loyaltycards.databinding.ItemLoyaltyCardListEmptyBinding

/**
 * Used to display empty list content
 */
class ItemLoyaltyCardEmpty(binding: ItemLoyaltyCardListEmptyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds nothing, so the row shows only its layout.
     */
    fun bind() {}
}
