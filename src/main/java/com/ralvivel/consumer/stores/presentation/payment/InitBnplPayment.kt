/*
 * Starts BNPL by sending InitBnpl, then sets the maximum spend from payment info that the store
 * view model reads from the intent.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel

internal suspend fun initBnplPayment(
    bnplViewModel: BnplPaymentViewModel,
    activity: StorePaymentActivity
) {
    bnplViewModel.onUser(BnplPaymentAction.InitBnpl)
    bnplViewModel.setMaxSpend(activity.viewModel.getPaymentInfoFromIntent())
}
