package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.models.denominations.DenominationItem

internal class BasePaymentActivityDenominationClick(
    private val activity: BasePaymentActivity
) : (Int, DenominationItem) -> Unit {
    /**
     * Passes both arguments unchanged to the activity's onDenominationClick.
     */
    override fun invoke(p1: Int, p2: DenominationItem) {
        activity.onDenominationClick(p1, p2)
    }
}
