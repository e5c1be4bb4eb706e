/*
 * A composable wrapper that draws the activity's confetti content container when invoked.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.compose.runtime.Composable

internal class ConfettiContentLambda(
    private val activity: GiftCardPaymentActivity,
) {

    @Composable
    operator fun invoke() {
        activity.ConfettiComposeContentContainer()
    }
}
