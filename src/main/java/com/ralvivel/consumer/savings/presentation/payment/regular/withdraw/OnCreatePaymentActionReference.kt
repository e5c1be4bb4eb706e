package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import com.ralvivel.consumer.payment.base.model.NewPaymentAction

class OnCreatePaymentActionReference(private val viewModel: SavingsWithdrawPaymentViewModel): (NewPaymentAction) -> Unit {
  override fun invoke(action: NewPaymentAction) {
    // Payment actions reach the same onUser entry point as screen actions.
    viewModel.onUser(action)
  }
}
