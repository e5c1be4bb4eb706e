/*
 * Forwards exception data to activity.archExceptionHandler as a function object, the same target
 * that ArchExceptionHandler uses.
 */
package com.ralvivel.consumer.payment.charge

import com.ralvivel.consumer.base.BaseViewModel

internal class LoyaltyArchExceptionHandler(private val activity: ChargePaymentActivity) :
    (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) =
        activity.archExceptionHandler(exceptionData)
}
