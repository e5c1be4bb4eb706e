/*
 * Saves a performed request's response as a RequestPaymentDB row in requestsDB; the state must be
 * RequestPerformed, or the cast throws ClassCastException.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.models.toRequestPaymentItem
import com.ralvivel.consumer.payment.base.model.PaymentState

internal suspend fun BasePaymentActivity.insertRequestPayment(state: PaymentState) {
    requestsDB.insertWithResult(
        RequestPaymentDB.from(
            (state as PaymentState.RequestPerformed).response.toRequestPaymentItem(),
        )
    )
}
