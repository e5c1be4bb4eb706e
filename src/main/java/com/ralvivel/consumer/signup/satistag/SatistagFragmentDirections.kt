/*
 * Exposes each navigation action out of the Satistag screen as NavDirections that carry only an
 * action ID and no arguments. The private constructor leaves the companion functions as the only
 * way to use it.
 */
package com.ralvivel.consumer.signup.satistag

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

class SatistagFragmentDirections private constructor() {
  companion object {
    fun actionSignupSatistagFragmentToIbanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupSatistagFragment_to_ibanFragment)

    fun actionSignupSatistagFragmentToNewIbanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupSatistagFragment_to_newIbanFragment)

    fun actionSignupSatistagFragmentToSignupProfileFinishFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupSatistagFragment_to_signupProfileFinishFragment)
  }
}
