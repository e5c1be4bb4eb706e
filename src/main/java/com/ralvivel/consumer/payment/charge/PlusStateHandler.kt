/*
 * Passes a Boolean flag on to the activity's onPlusState when invoked.
 */
package com.ralvivel.consumer.payment.charge

internal class PlusStateHandler(
    private val activity: ChargePaymentActivity
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) = activity.onPlusState(state)
}
