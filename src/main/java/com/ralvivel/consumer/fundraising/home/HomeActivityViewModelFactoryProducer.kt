/*
 * A function object that returns the activity's default ViewModelProvider.Factory each time a view
 * model factory is requested.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
