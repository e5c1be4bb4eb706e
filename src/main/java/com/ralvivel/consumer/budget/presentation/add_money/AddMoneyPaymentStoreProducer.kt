/*
 * Exposes the activity's ViewModelStore as a function that takes no arguments and reads the store
 * at call time, so view models are scoped to that activity.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddMoneyPaymentStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
