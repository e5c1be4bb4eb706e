package com.ralvivel.consumer.loyaltycards.main

import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard

/**
 * View type for LoyaltyCard screen items
 */
data class LoyaltyCardItem(
    val loyaltyCard: LoyaltyCard,
    override val viewType: Int = R.layout.item_loyalty_card_list
) : SatisAdapterItem
