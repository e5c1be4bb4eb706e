/*
 * Screen states: Initial before any request, Redeemed with the flag the response reported, and
 * Error holding a failure.
 */
package com.ralvivel.consumer.giftcards.confirmation

sealed class GiftCardConfirmationState {
    object Initial : GiftCardConfirmationState()
    data class Redeemed(val redeemed: Boolean) : GiftCardConfirmationState()
    data class Error(val exception: Throwable) : GiftCardConfirmationState()
}
