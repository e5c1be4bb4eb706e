/*
 * Calls the wrapped owner producer on every invocation, without caching its result.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.lifecycle.ViewModelStoreOwner

class LoyaltyEnabledUserFragmentLegacyOwnerInitializer(
  private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
