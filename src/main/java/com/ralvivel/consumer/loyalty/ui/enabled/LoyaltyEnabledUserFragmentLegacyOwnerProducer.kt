/*
 * Returns the fragment it was built with, as a function object.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.fragment.app.Fragment

class LoyaltyEnabledUserFragmentLegacyOwnerProducer(
  private val fragment: Fragment
) : () -> Fragment {

  override fun invoke(): Fragment = fragment
}
