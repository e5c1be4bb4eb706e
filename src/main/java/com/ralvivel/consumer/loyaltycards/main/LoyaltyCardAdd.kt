package com.ralvivel.consumer.loyaltycards.main

import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.models.SatisAdapterItem

/**
 * View type for LoyaltyCardAdd screen items
 */
internal data class LoyaltyCardAdd(override val viewType: Int = R.layout.item_loyalty_card_add) :
    SatisAdapterItem
