/*
 * Returns the activity's default ViewModelProvider.Factory, read each time invoke runs rather than
 * captured when this object is constructed.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class LoyaltyPaymentViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
