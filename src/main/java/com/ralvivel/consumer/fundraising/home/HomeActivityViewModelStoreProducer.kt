/*
 * A function object that returns the activity's ViewModelStore, so view models created through it
 * are scoped to that activity.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
