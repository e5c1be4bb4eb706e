/*
 * Forwards each clicked profile card type to the fragment's cardClickListener, as a function
 * value.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.profile.models.ProfileCardType

internal class ProfileFragmentCardClickListener(private val fragment: ProfileFragment) :
  (ProfileCardType) -> Unit {
  override fun invoke(cardType: ProfileCardType) {
    fragment.cardClickListener(cardType)
  }
}
