/*
 * Exception callback that hands each ExceptionData unchanged to the activity's
 * archExceptionHandler, adding no handling of its own.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.base.BaseViewModel

internal class BasePaymentActivityBnplExceptionHandler(
    private val activity: BasePaymentActivity,
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(errorData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(errorData)
    }
}
