/*
 * Supplies the activity's default view model factory for the loyalty view model, read on each
 * call.
 */
package com.ralvivel.consumer.giftcards.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LoyaltyPaymentViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
