package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentAction

class OnCreateUserReference(private val viewModel: SavingsWithdrawPaymentViewModel): (SavingsWithdrawPaymentAction) -> Unit {
  override fun invoke(action: SavingsWithdrawPaymentAction) {
    // Passes every screen action straight to the view model.
    viewModel.onUser(action)
  }
}
