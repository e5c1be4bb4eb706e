/*
 * A composable wrapper that draws the activity's gift card content container when invoked.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.compose.runtime.Composable

internal class GiftCardContentLambda(
    private val activity: GiftCardPaymentActivity,
) {

    @Composable
    operator fun invoke() {
        activity.GiftCardComposeContentContainer()
    }
}
