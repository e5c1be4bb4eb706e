/*
 * Function value that reads the activity's defaultViewModelProviderFactory on each call rather
 * than capturing it when constructed.
 */
package com.ralvivel.consumer.fundraising.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
