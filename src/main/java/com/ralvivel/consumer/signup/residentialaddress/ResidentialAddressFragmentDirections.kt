/*
 * Builds the navigation actions that lead from the residential address screen to the tax code
 * screen or to the birth details screen. Each returns an ActionOnlyNavDirections that carries only
 * the action id and passes no arguments.
 */
package com.ralvivel.consumer.signup.residentialaddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

class ResidentialAddressFragmentDirections private constructor() {
  companion object {
    fun actionResidentialAddressFragmentToSignupProfileTaxCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_residentialAddressFragment_to_signupProfileTaxCodeFragment)

    fun actionResidentialAddressFragmentToSignupProfileBirthDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_residentialAddressFragment_to_signupProfileBirthDetailsFragment)
  }
}
