/*
 * Wraps the activity's default view-model factory in a function type so it can be passed where a
 * factory producer is expected.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddMoneyPaymentFactoryProducer(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    /**
     * The factory is read on each call, not stored at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
