/*
 * Gives the activity's defaultViewModelProviderFactory each time it is invoked, reading the
 * property at call time rather than when the object is built.
 */
package com.ralvivel.consumer.payment.charge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
