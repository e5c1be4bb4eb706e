/*
 * Builds a PaymentAction.GetStore from the id in the activity's paymentInfoFromIntent data and
 * emits it on the view model's uiAction.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.base.model.PaymentAction

suspend fun emitGetStoreAction(activity: OldStorePaymentActivity) {
    activity.viewModel.uiAction.emit(
        PaymentAction.GetStore(
            activity.paymentInfoFromIntent.data.id
        )
    )
}
