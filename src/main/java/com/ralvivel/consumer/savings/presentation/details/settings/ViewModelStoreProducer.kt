/*
 * Hands out the activity's ViewModelStore on each call, scoping ViewModels to that activity.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
