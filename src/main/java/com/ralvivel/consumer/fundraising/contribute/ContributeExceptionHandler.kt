/*
 * Wraps the activity's archExceptionHandler as a function value taking
 * BaseViewModel.ExceptionData, so it can be passed as a callback.
 */
package com.ralvivel.consumer.fundraising.contribute

import com.ralvivel.consumer.base.BaseViewModel

internal class ContributeExceptionHandler(
    private val activity: ContributeActivity,
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
