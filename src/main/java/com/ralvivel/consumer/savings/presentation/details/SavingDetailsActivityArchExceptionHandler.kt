/*
 * Wraps the activity's archExceptionHandler as a function value taking
 * BaseViewModel.ExceptionData; each call forwards the data unchanged.
 */
package com.ralvivel.consumer.savings.presentation.details

import com.ralvivel.consumer.base.BaseViewModel

internal class SavingDetailsActivityArchExceptionHandler(
    private val activity: SavingDetailsActivity
) : (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
