/*
 * Callable wrapper that routes generic new-payment actions to the store payment view model's
 * onUser.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.base.model.NewPaymentAction

internal class NewPaymentUserActionHandler(private val viewModel: StorePaymentViewModel) :
    (NewPaymentAction) -> Unit {
    override fun invoke(action: NewPaymentAction) {
        viewModel.onUser(action)
    }
}
