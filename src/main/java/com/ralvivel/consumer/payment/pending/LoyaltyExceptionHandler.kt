/*
 * Routes loyalty exception data to PendingPaymentActivity.archExceptionHandler, the same target
 * that PaymentExceptionHandler calls.
 */
package com.ralvivel.consumer.payment.pending

import com.ralvivel.consumer.base.BaseViewModel

internal class LoyaltyExceptionHandler(
    private val activity: PendingPaymentActivity,
) : (BaseViewModel.ExceptionData) -> Unit {

    override fun invoke(exceptionData: BaseViewModel.ExceptionData) = activity.archExceptionHandler(exceptionData)
}
