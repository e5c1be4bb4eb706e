/*
 * Picks the ViewModelProvider.Factory to use: the owner's default factory when the owner provides
 * one, otherwise the fragment's own default factory.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner on its first use. Later calls here
        // reuse that same owner.
        val receiver: ViewModelStoreOwner = ownerDelegate.value
        val factory = (receiver as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (factory != null) {
            return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
