/*
 * Supplies CreationExtras for a view-model lookup. The lazy owner is resolved only when the
 * producer is absent or returns null, and an owner without default-factory support yields
 * CreationExtras.Empty.
 */
package com.ralvivel.consumer.stores.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class StoresFragmentViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Explicit extras first, then the owner's defaults, otherwise empty extras
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
