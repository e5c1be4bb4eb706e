/*
 * Adapts the activity's archExceptionHandler to a function type, passing each ExceptionData
 * straight through and returning Unit.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import com.ralvivel.consumer.base.BaseViewModel

class ArchExceptionHandler(val activity: AddMoneyPaymentActivity) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) = activity.archExceptionHandler(exceptionData)
}
