/*
 * Wraps the activity's archExceptionHandler as a function value, passing each
 * BaseViewModel.ExceptionData to the activity unchanged.
 */
package com.ralvivel.consumer.transactions.presentation.export

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandler(private val receiver: ExportTransactionsActivity) :
    (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) =
        receiver.archExceptionHandler(exceptionData)
}
