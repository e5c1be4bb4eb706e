/*
 * Forwards each Boolean it receives to PendingPaymentActivity.onPlusState as a function object.
 */
package com.ralvivel.consumer.payment.pending

internal class PlusStateHandler(
    private val activity: PendingPaymentActivity,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = activity.onPlusState(value)
}
