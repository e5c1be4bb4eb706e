/*
 * Returns the activity's default view model factory as a function object, looked up again on every
 * call.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
