/*
 * Supplies the CreationExtras used to build a view model, as a function object usable wherever a
 * () -> CreationExtras lambda is expected.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Prefer the explicit producer, then the owner's defaults, else empty extras
    override operator fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
