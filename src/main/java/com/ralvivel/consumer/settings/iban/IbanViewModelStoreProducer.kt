package com.ralvivel.consumer.settings.iban

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Store producer of the `viewModels` delegate used by [IbanActivity].
 */
class IbanViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    /**
     * Read on invoke; view models kept in this store survive configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
