/*
 * Adapts the activity's archExceptionHandler into a plain (ExceptionData) -> Unit function object,
 * so it can be passed where such a callback is expected.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import com.ralvivel.consumer.base.BaseViewModel

internal class InvestmentsAddFundsPaymentActivityArchExceptionHandler(
    private val receiver: InvestmentsAddFundsPaymentActivity,
) : Function1<BaseViewModel.ExceptionData, Unit> {
    override fun invoke(data: BaseViewModel.ExceptionData) {
        this.receiver.archExceptionHandler(data)
    }
}
