/*
 * Exposes a typed NavDirections for this fragment's only action, the argument-free move to the
 * signup finish screen. The private constructor leaves the companion function as the only entry
 * point.
 */
package com.ralvivel.consumer.signup.iban.new_iban

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

public class NewIbanFragmentDirections private constructor() {
  public companion object {
    public fun actionNewIbanFragmentToSignupProfileFinishFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newIbanFragment_to_signupProfileFinishFragment)
  }
}
