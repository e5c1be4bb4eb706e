/*
 * Forwards a clicked position and DenominationItem unchanged to the activity's
 * onDenominationClick; as a function type it can replace a lambda.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.models.denominations.DenominationItem

internal class BasePaymentActivityDenominationClick(
    private val activity: BasePaymentActivity
) : (Int, DenominationItem) -> Unit {
    override fun invoke(position: Int, denomination: DenominationItem) {
        activity.onDenominationClick(position, denomination)
    }
}
