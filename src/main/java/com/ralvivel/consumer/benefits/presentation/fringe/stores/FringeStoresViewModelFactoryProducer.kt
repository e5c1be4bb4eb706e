/*
 * Supplies the activity's default ViewModelProvider.Factory as a function object, read again on
 * each call.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FringeStoresViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
