/*
 * Supplies an activity's default ViewModel factory through a no-argument function object.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * The property is read on each call, not captured at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
