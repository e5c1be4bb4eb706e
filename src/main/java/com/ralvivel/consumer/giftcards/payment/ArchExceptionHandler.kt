/*
 * Adapts the activity's arch exception handler to a function type, so each ExceptionData it
 * receives goes straight to the activity.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandler(
    private val activity: GiftCardPaymentActivity,
) : (BaseViewModel.ExceptionData) -> Unit {

    override operator fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(exceptionData)
    }
}
