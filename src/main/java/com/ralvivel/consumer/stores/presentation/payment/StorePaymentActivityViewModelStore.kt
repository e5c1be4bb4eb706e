/*
 * Returns the activity's ViewModel store on each call, giving lazy ViewModel lookups a scope tied
 * to that activity.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class StorePaymentActivityViewModelStore(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
