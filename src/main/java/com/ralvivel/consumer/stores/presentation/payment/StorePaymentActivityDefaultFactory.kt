/*
 * Defers reading the activity's default ViewModel factory until invoked, so it is fetched when a
 * ViewModel is actually requested.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class StorePaymentActivityDefaultFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
