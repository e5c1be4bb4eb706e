/*
 * Wraps a DetailsFundraisingActivity as a function value that forwards each exception data object
 * to its archExceptionHandler, called in the activity's scope.
 */
package com.ralvivel.consumer.fundraising.detail

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandlerReference(
    private val activity: DetailsFundraisingActivity,
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        with(activity) { archExceptionHandler(exceptionData) }
    }
}
