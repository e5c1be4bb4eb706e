/*
 * Picks ViewModel creation extras: the optional producer's result first, then the lazily resolved
 * owner's defaults if it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty
 * for a null or plain owner.
 */
package com.ralvivel.consumer.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ProfileOwnerCreationExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner?>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke()
      ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
}
