/*
 * Returns the activity's default view model factory on every call, so view models get the standard
 * creation path.
 */
package com.ralvivel.consumer.payment.pending

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LoyaltyViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
