/*
 * Function value forwarding each profile event to the fragment's onEvent handler.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.profile.models.ProfileEvent

internal class ProfileFragmentOnEvent(private val fragment: ProfileFragment) :
  (ProfileEvent) -> Unit {
  override fun invoke(event: ProfileEvent) {
    fragment.onEvent(event)
  }
}
