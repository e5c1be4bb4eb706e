/*
 * Returns the activity's ViewModelStore each time it is invoked, so any ViewModels obtained
 * through it are held by that activity.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
