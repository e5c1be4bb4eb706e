/*
 * Passes each PaymentAction collected from a flow to the model's handleUserActions, one action at
 * a time.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.PaymentAction

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentActionCollector(private val model: BasePaymentViewModel) : FlowCollector<PaymentAction> {
    override suspend fun emit(value: PaymentAction) {
            model.handleUserActions(value)
    }
}
