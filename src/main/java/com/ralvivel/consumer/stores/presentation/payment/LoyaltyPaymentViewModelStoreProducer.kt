/*
 * Hands out the activity's own ViewModelStore on each call, so view models built through it are
 * scoped to that activity.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class LoyaltyPaymentViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
