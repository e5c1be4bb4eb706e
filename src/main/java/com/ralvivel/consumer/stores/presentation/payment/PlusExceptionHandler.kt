/*
 * Like BnplExceptionHandler, this passes exception data to the store payment activity's
 * archExceptionHandler.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.base.BaseViewModel

internal class PlusExceptionHandler(
    private val activity: StorePaymentActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(data: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(data)
    }
}
