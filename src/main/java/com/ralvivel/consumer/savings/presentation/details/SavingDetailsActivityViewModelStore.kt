/*
 * Returns the activity's ViewModelStore as a function value, read from the activity on every call.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class SavingDetailsActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
