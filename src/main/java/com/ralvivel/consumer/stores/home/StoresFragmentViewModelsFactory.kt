/*
 * Chooses the ViewModelProvider.Factory for a view-model lookup. Reading it resolves the lazy
 * owner; an owner that does not implement HasDefaultViewModelProviderFactory gets the fragment's
 * default factory instead.
 */
package com.ralvivel.consumer.stores.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class StoresFragmentViewModelsFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Owner's default factory, falling back to the fragment's one
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
