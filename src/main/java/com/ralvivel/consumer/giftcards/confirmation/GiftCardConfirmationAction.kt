/*
 * User actions for the confirmation screen; Redeem carries the requested redeemed flag.
 */
package com.ralvivel.consumer.giftcards.confirmation

sealed class GiftCardConfirmationAction {
    data class Redeem(val redeemed: Boolean) : GiftCardConfirmationAction()
}
