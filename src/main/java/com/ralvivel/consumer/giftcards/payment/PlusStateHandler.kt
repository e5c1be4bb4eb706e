/*
 * A function object that passes each Boolean to the activity as its plus state.
 */
package com.ralvivel.consumer.giftcards.payment

internal class PlusStateHandler(
    private val activity: GiftCardPaymentActivity,
) : (Boolean) -> Unit {

    override operator fun invoke(value: Boolean) {
        activity.onPlusState(isPlus = value)
    }
}
