/*
 * Supplies CreationExtras for view model creation and works them out again on every call.
 */
package com.ralvivel.consumer.contacts.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras by {
    /**
     * Extras from the caller win. Otherwise the owner's default extras are used if it offers a
     * default factory, else CreationExtras.Empty. Reading ownerDelegate.value forces the lazy
     * owner.
     */
    extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
