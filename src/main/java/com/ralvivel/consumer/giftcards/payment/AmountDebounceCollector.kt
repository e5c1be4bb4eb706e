package com.ralvivel.consumer.giftcards.payment

import kotlinx.coroutines.flow.debounce

internal class AmountDebounceCollector(
    private val activity: GiftCardPaymentActivity,
) {

    // Checks for store discounts once the amount has stopped changing for 200 ms.
    suspend operator fun invoke() {
        // The collect call suspends until the flow ends or the calling coroutine is cancelled.
        activity.amountFlow.debounce(
            200L
        ).collect(StoreDiscountsCollector(activity))
    }
}
