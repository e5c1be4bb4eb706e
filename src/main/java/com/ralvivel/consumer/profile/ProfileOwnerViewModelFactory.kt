/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when that
 * owner implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default
 * factory, which also covers a null owner.
 */
package com.ralvivel.consumer.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ProfileOwnerViewModelFactory(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner?>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory =
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
