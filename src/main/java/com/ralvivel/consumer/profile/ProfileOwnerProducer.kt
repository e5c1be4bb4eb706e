/*
 * Delegates to the wrapped owner producer on every call, without caching its result.
 */
package com.ralvivel.consumer.profile

import androidx.lifecycle.ViewModelStoreOwner

internal class ProfileOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
  () -> ViewModelStoreOwner {
  override fun invoke() = ownerProducer()
}
