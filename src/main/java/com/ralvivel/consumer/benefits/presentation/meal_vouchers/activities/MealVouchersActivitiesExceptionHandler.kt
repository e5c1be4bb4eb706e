/*
 * Passes every BaseViewModel.ExceptionData it receives straight to the activity's
 * archExceptionHandler, so the handler can be given to a ViewModel as a plain function.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import com.ralvivel.consumer.base.BaseViewModel

/**
 * Forwards ViewModel exception data to the activity's archExceptionHandler.
 */
internal class MealVouchersActivitiesExceptionHandler(
    private val activity: MealVouchersActivitiesActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
