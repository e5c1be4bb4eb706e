/*
 * Function value that returns the activity's viewModelStore each time it is invoked, reading it
 * only when called.
 */
package com.ralvivel.consumer.fundraising.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
