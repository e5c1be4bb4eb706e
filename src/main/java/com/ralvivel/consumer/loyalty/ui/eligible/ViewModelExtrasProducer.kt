/*
 * Resolves CreationExtras for a ViewModel lookup. A non-null result from extrasProducer comes
 * first. Failing that, the owner's default extras are used, and if there are none,
 * CreationExtras.Empty.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is read only when the producer is null or returns null. Supplying extras
        // therefore avoids resolving the owner at all.
        val receiver: ViewModelStoreOwner = ownerDelegate.value
        val factory = (receiver as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return factory ?: CreationExtras.Empty
    }
}
