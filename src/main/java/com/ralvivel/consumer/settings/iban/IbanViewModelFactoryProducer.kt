package com.ralvivel.consumer.settings.iban

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory producer of the `viewModels` delegate used by [IbanActivity].
 */
class IbanViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    /**
     * Read on invoke, so the activity's factory is fetched only when the delegate asks.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
