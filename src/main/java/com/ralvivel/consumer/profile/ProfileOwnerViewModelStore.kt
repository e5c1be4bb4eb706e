/*
 * Returns the lazily resolved owner's ViewModelStore; the first call triggers resolving the owner.
 */
package com.ralvivel.consumer.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ProfileOwnerViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
