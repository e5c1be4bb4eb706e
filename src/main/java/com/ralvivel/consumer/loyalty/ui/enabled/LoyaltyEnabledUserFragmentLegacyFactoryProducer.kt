/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup: the owner's default factory when the
 * owner provides one, otherwise the given fragment's default factory.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LoyaltyEnabledUserFragmentLegacyFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner on the first call, and later calls reuse that
        // same instance.
        val owner = ownerDelegate.value
        // An owner that is only a ViewModelStoreOwner has no default factory, so the fragment's
        // default factory is used.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        else
            thisViewModels.defaultViewModelProviderFactory
    }
}
