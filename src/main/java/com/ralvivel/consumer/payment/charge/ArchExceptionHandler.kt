/*
 * Wraps the activity's archExceptionHandler as a function object, so the exception data a view
 * model reports is passed on to the activity.
 */
package com.ralvivel.consumer.payment.charge

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandler(private val activity: ChargePaymentActivity) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) = activity.archExceptionHandler(exceptionData)
}
