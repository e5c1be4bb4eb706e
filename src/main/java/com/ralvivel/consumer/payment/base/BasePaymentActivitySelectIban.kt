/*
 * Passes the chosen multi-IBAN response to the view model by emitting an IbanSelected action on
 * uiAction.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.payment.base.model.PaymentAction

internal suspend fun BasePaymentActivity.selectIban(response: MultiIbanResponse) {
    basePaymentViewModel.uiAction.emit(PaymentAction.IbanSelected(response))
}
