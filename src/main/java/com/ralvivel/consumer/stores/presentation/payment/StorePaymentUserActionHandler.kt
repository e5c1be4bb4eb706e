/*
 * Callable wrapper that forwards each store payment action unchanged to the store payment view
 * model's onUser.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction

internal class StorePaymentUserActionHandler(
    private val viewModel: StorePaymentViewModel
) : (StorePaymentAction) -> Unit {
    override fun invoke(action: StorePaymentAction) {
        viewModel.onUser(action)
    }
}
