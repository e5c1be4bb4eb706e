/*
 * Returns the ViewModelStore of a lazily resolved owner, and the owner is computed only on the
 * first call.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
