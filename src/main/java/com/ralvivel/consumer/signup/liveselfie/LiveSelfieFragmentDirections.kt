/*
 * Builds NavDirections for the four actions that leave the live selfie screen. The two actions
 * without arguments use ActionOnlyNavDirections. The two underage actions return private data
 * classes that pair the action ID with a Bundle holding a hasError flag. The private constructor
 * leaves the companion factories as the only way in.
 */
package com.ralvivel.consumer.signup.liveselfie

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

class LiveSelfieFragmentDirections private constructor() {
    companion object {
        fun actionSignupLiveSelfieFragmentToSignupProfileFinishFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_signupLiveSelfieFragment_to_signupProfileFinishFragment)

        fun actionSignupLiveSelfieFragmentToIbanFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_signupLiveSelfieFragment_to_ibanFragment)

        fun actionSignupLiveSelfieFragmentToUnderageWaitingApprovalFragment(hasError: Boolean): NavDirections =
            ActionSignupLiveSelfieFragmentToUnderageWaitingApprovalFragment(hasError)

        fun actionSignupLiveSelfieFragmentToUnderageEditParentInfoFragment(hasError: Boolean): NavDirections =
            ActionSignupLiveSelfieFragmentToUnderageEditParentInfoFragment(hasError)
    }

    /**
     * As a data class, two instances with the same hasError compare equal, and the arguments
     * getter builds a new Bundle on each access.
     */
    private data class ActionSignupLiveSelfieFragmentToUnderageWaitingApprovalFragment(
        val hasError: Boolean,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_signupLiveSelfieFragment_to_underageWaitingApprovalFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads the flag under this exact key, so renaming it on one side
                // alone loses the value.
                result.putBoolean("hasError", this.hasError)
                return result
            }
    }

    private data class ActionSignupLiveSelfieFragmentToUnderageEditParentInfoFragment(
        val hasError: Boolean,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_signupLiveSelfieFragment_to_underageEditParentInfoFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hasError", this.hasError)
                return result
            }
    }
}
