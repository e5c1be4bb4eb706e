/*
 * Turns an untyped producer into a ViewModelStoreOwner producer; the cast throws if the produced
 * object is not a ViewModelStoreOwner.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
