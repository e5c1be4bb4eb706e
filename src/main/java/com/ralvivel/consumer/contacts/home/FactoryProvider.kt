/*
 * Supplies the ViewModelProvider.Factory used to create view models.
 */
package com.ralvivel.consumer.contacts.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Uses the owner's default factory when the owner offers one, and otherwise falls back to the
 * fragment's own default factory. Each call reads the lazy owner.
 */
internal class FactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory by {
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
