/*
 * Immutable state pairing a gift card transaction's display model with separate loading and status
 * flags; as a data class it can be updated with copy.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card.model

import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI

data class GiftCardTransactionState(
    val transaction: GiftCardTransactionDetailUI = GiftCardTransactionDetailUI(),
    val isLoading: Boolean = true,
    val isLoadingGiftCardDetails: Boolean = false,
    val isLoadingShare: Boolean = false,
    val isLoadingReceipt: Boolean = false,
    val isActivated: Boolean = false,
    val isExpired: Boolean = false
)
