package com.ralvivel.consumer.loyaltycards.main

import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.models.SatisAdapterItem

/**
 * View type for LoyaltyCardEmpty screen items
 */
internal data class LoyaltyCardEmpty(override val viewType: Int = R.layout.item_loyalty_card_list_empty) :
    SatisAdapterItem
