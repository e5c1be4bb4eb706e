/*
 * Chooses the ViewModelProvider.Factory for a view model: the owner's default factory when the
 * owner has one, otherwise the given fragment's default factory.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The Lazy computes the owner only once, whatever the number of calls.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                thisViewModels.defaultViewModelProviderFactory
        }
}
