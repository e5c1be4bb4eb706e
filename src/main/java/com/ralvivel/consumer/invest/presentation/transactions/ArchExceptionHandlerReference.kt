/*
 * Adapts the activity's archExceptionHandler into a plain function value, passing each
 * ExceptionData straight through to that activity.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandlerReference(
    private val receiver: SavingsTransactionsActivity,
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        receiver.archExceptionHandler(exceptionData)
    }
}
