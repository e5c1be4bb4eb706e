/*
 * Exception callback that hands each ExceptionData unchanged to the activity's
 * archExceptionHandler, exactly as the Bnpl handler does.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.base.BaseViewModel

internal class BasePaymentActivityPlusExceptionHandler(
    private val activity: BasePaymentActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(errorData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(errorData)
    }
}
