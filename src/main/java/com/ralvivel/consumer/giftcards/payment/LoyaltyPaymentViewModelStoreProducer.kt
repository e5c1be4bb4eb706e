/*
 * Supplies the activity's view model store for the loyalty view model, read each time it is
 * invoked.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LoyaltyPaymentViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
