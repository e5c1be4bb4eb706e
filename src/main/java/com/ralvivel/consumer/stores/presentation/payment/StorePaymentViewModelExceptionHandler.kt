/*
 * Forwards each exception a view model reports as ExceptionData to the activity's
 * archExceptionHandler, so failures are handled by the activity.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.base.BaseViewModel

internal class StorePaymentViewModelExceptionHandler(private val receiver: StorePaymentActivity) :
    Function1<BaseViewModel.ExceptionData, Unit> {
    override fun invoke(exceptionData: BaseViewModel.ExceptionData) {
        receiver.archExceptionHandler(exceptionData)
    }
}
