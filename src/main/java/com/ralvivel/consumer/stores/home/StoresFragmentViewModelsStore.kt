/*
 * Returns the view-model store of the lazily resolved owner; the first call forces the Lazy, and
 * later calls reuse that same owner.
 */
package com.ralvivel.consumer.stores.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoresFragmentViewModelsStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
