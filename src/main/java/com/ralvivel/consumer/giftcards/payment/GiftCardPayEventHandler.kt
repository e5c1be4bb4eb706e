/*
 * A function object that passes each gift card pay event to the activity's onEvent.
 */
package com.ralvivel.consumer.giftcards.payment

internal class GiftCardPayEventHandler(
    private val activity: GiftCardPaymentActivity,
) : (GiftCardPayEvent) -> Unit {

    override operator fun invoke(event: GiftCardPayEvent) {
        activity.onEvent(event = event)
    }
}
