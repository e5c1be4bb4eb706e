/*
 * Routes exception data reported by the view model to the activity's archExceptionHandler, holding
 * a strong reference to the activity.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.base.BaseViewModel

internal class ViewModelExceptionHandler(private val activity: OldStorePaymentActivity) :
    (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(data: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(data)
    }
}
