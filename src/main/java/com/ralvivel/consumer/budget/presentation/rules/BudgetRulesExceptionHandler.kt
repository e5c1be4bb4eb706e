/*
 * Wraps BudgetRulesActivity as a plain function value that passes each ViewModel exception report
 * to the activity's archExceptionHandler.
 */
package com.ralvivel.consumer.budget.presentation.rules

import com.ralvivel.consumer.base.BaseViewModel

internal class BudgetRulesExceptionHandler(private val activity: BudgetRulesActivity) :
    (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
