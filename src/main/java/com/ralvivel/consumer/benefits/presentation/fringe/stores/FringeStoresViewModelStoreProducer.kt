/*
 * Returns the activity's ViewModelStore on each call, tying view models to the activity's
 * lifetime.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FringeStoresViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
