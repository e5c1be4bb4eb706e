/*
 * Handles each Unit signal from a flow by passing the activity's current amount, the shakeError()
 * result and MAX_PAYMENT_LIMIT to onMaxSupportedReached.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.extensions.vibrateForError
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class BasePaymentActivityAmountCollector<T>(
    private val activity: BasePaymentActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.onMaxSupportedReached(
            BigDecimal.valueOf(activity.amount),
            activity.shakeError(),
            BasePaymentActivity.MAX_PAYMENT_LIMIT
        )
        // The vibration runs only after onMaxSupportedReached has returned.
        activity.vibrateForError()
    }
}
