/*
 * Wraps the activity's archExceptionHandler as a function object, so it can be passed wherever an
 * ExceptionData callback is expected.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandlerReference(
    private val activity: MealVouchersHomeActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
