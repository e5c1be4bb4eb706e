/*
 * Exposes the activity's ViewModelStore as a function value, looked up each time invoke is called.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
