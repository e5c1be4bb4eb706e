/*
 * Callable wrapper that forwards each BNPL action unchanged to the view model, usable wherever a
 * (BnplPaymentAction) -> Unit callback is expected.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel

internal class BnplUserActionHandler(private val viewModel: BnplPaymentViewModel) :
    (BnplPaymentAction) -> Unit {
    override fun invoke(action: BnplPaymentAction) {
        viewModel.onUser(action)
    }
}
