/*
 * Function value forwarding each profile state to the fragment's onState handler.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.profile.models.ProfileState

internal class ProfileFragmentOnState(private val fragment: ProfileFragment) :
  (ProfileState) -> Unit {
  override fun invoke(state: ProfileState) {
    fragment.onState(state)
  }
}
