/*
 * Wraps the activity's default ViewModelProvider.Factory in a function value, reading the property
 * again on every invocation rather than capturing it once.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
