package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.base.BaseViewModel

/**
 * Holds the activity strongly and routes ViewModel (loyalty) exception data to the activity's shared
 * archExceptionHandler; used by both OldStorePaymentActivity and StorePaymentActivity.
 */
internal class LoyaltyExceptionHandler(private val activity: BaseActivity) :
    (BaseViewModel.ExceptionData) -> Unit {
    override fun invoke(data: BaseViewModel.ExceptionData) {
        activity.archExceptionHandler(data)
    }
}
