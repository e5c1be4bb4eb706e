/*
 * Makes the activity callable as a composable that renders KeypadComposeContentContainer, with the
 * activity as receiver.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.compose.runtime.Composable

class GiftCardPaymentActivityKeypadContent(
    val activity: GiftCardPaymentActivity,
) {
    @Composable
    operator fun invoke() {
        with(activity) {
            KeypadComposeContentContainer()
        }
    }
}
