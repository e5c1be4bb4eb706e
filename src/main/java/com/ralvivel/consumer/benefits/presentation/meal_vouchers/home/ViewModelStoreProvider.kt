/*
 * Gives the activity's view model store as a function object, read anew on each call.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
