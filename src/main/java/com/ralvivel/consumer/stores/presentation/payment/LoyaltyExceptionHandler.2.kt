package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.base.BaseViewModel

/**
 * Sends loyalty exception data to the activity's shared archExceptionHandler.
 */
internal class LoyaltyExceptionHandler(
    private val activity: StorePaymentActivity
) : (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(data: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(data)
    }
}
