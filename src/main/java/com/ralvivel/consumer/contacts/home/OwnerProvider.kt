/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier, casting on each call and throwing
 * if the result is not an owner.
 */
package com.ralvivel.consumer.contacts.home

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner by {
    ownerProducer() as ViewModelStoreOwner
}
