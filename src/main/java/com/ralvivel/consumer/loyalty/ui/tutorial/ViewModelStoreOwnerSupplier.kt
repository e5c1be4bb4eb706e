/*
 * Adapts an owner-producing function into a () -> ViewModelStoreOwner and calls the producer anew
 * on every invocation.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
