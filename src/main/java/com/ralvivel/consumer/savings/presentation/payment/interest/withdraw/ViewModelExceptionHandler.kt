/*
 * Wraps the activity as a function value, so each ExceptionData passed to invoke goes straight to
 * the activity's archExceptionHandler.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import com.ralvivel.consumer.base.BaseViewModel

class ViewModelExceptionHandler(
    private val activity: InvestmentsWithdrawPaymentActivity
) : (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
