/*
 * Nests a GiftCardRedeemed under a pin field, so the payload reads as a pin object holding
 * redeemed.
 */
package com.ralvivel.consumer.models.giftcards

data class PaymentGiftCardPurchaseRedeemed(
        val pin: GiftCardRedeemed
)
