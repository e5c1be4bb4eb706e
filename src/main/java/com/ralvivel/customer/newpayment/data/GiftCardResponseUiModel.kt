/*
 * Bundles the four gift card parts of a purchase so PaymentResponseUiModel can carry them.
 * GiftCardPurchase.toUiModel fills it, and any part may be null.
 */
package com.ralvivel.customer.newpayment.data

import com.ralvivel.consumer.models.giftcards.GiftCardAccount
import com.ralvivel.consumer.models.giftcards.GiftCardBrandInfo
import com.ralvivel.consumer.models.giftcards.GiftCardPin
import com.ralvivel.consumer.models.giftcards.GiftCardTransaction

data class GiftCardResponseUiModel(
    val giftCardTransaction: GiftCardTransaction?,
    val giftCardBrandInfo: GiftCardBrandInfo?,
    val giftCardAccount: GiftCardAccount?,
    val giftCardPin: GiftCardPin?,
)
