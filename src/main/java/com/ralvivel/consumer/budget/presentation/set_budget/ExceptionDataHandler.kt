/*
 * Turns the activity's archExceptionHandler into a function value that passes each ExceptionData
 * it receives straight to that handler.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.consumer.base.BaseViewModel

internal class ExceptionDataHandler(
    private val activity: SetBudgetActivity
) : (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) =
        activity.archExceptionHandler(exceptionData)
}
