/*
 * Returns the activity's ViewModelStore, read from the activity on each call rather than at
 * construction.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FringeHomeActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
