/*
 * Returns the ViewModelStore of a lazily resolved owner, which is created on first access and
 * reused afterwards.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
