/*
 * Returns the view model store of the lazily resolved owner. The first call forces the Lazy to
 * produce that owner.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class LoyaltyEnabledUserFragmentLegacyStoreProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
