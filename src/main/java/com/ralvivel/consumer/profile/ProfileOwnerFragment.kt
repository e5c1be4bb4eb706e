package com.ralvivel.consumer.profile

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the ViewModelStoreOwner
internal class ProfileOwnerFragment(private val fragment: Fragment) :
  () -> Fragment {
  /**
   * Returns the same fragment instance on every call.
   */
  override fun invoke(): Fragment = fragment
}
