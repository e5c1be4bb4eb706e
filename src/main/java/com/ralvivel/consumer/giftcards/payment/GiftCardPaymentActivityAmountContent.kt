/*
 * Makes the activity callable as a composable that renders AmountComposeContainer, with the
 * activity as receiver.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.compose.runtime.Composable

class GiftCardPaymentActivityAmountContent(
    val activity: GiftCardPaymentActivity,
) {
    @Composable
    operator fun invoke() {
        with(activity) {
            AmountComposeContainer()
        }
    }
}
