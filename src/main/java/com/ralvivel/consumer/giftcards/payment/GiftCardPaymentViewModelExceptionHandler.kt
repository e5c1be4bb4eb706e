/*
 * Passes each view model exception's data on to the activity's archExceptionHandler, as a
 * one-argument function.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.base.BaseViewModel

class GiftCardPaymentViewModelExceptionHandler(
    private val receiver: GiftCardPaymentActivity,
) : Function1<BaseViewModel.ExceptionData, Unit> {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        receiver.archExceptionHandler(exceptionData)
    }
}
