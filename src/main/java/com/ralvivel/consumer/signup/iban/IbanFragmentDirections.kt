/*
 * Builds navigation commands for the IBAN screen; the private constructor leaves the companion
 * factory as the only way in.
 */
package com.ralvivel.consumer.signup.iban

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

class IbanFragmentDirections private constructor() {
  companion object {
    /**
     * The action id is sent with no arguments.
     */
    fun actionIbanFragmentToSignupProfileFinishFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ibanFragment_to_signupProfileFinishFragment)
  }
}
