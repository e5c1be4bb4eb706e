/*
 * Supplies CreationExtras for a ViewModel lookup: the caller's producer when one is given,
 * otherwise the owner's default extras, or empty extras if the owner offers none.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LoyaltyEnabledUserFragmentLegacyExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // The lazy owner is first resolved here, on the first call without a producer, not at
        // construction.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
