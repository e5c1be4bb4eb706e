/*
 * Holds the optional redeemed pin of a gift card purchase payload.
 */
package com.ralvivel.shared.giftcards.impl.models

internal data class PaymentGiftCardPurchaseRedeemedDto(val pin: GiftCardRedeemedDto?)
