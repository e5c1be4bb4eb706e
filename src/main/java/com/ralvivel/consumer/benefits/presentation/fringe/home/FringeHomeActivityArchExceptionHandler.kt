/*
 * Wraps the activity as a function object that forwards each BaseViewModel.ExceptionData to the
 * activity's archExceptionHandler.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import com.ralvivel.consumer.base.BaseViewModel

class FringeHomeActivityArchExceptionHandler(
    private val activity: FringeHomeActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) =
        activity.archExceptionHandler(exceptionData)
}
