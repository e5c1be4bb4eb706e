/*
 * Function object that defers to the given owner producer, calling it afresh on every invocation
 * without caching.
 */
package com.ralvivel.consumer.stores.home

import androidx.lifecycle.ViewModelStoreOwner

private class StoresFragmentViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
