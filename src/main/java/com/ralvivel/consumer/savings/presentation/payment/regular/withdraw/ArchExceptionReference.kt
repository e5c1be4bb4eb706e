package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import com.ralvivel.consumer.base.BaseViewModel

class ArchExceptionReference(private val activity: SavingsWithdrawPaymentActivity): (BaseViewModel.ExceptionData) -> Unit {
  override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
    // Hands every exception to the activity's handler.
    activity.archExceptionHandler(exceptionData)
  }
}
