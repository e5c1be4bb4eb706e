/*
 * Wraps HomeActivity's archExceptionHandler in a function value, so that view model exceptions are
 * routed to the activity.
 */
package com.ralvivel.consumer.fundraising.home

import com.ralvivel.consumer.base.BaseViewModel

internal class HomeActivityViewModelErrorHandler(private val activity: HomeActivity) :
    (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
