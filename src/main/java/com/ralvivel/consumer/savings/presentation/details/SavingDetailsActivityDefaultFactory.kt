/*
 * Exposes the activity's default ViewModelProvider.Factory as a no-argument function, read from
 * the activity on each call rather than captured at construction.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class SavingDetailsActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
