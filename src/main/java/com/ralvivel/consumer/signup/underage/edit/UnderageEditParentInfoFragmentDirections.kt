/*
 * Navigation directions for UnderageEditParentInfoFragment; the private constructor leaves the
 * companion function as the only way to get them.
 */
package com.ralvivel.consumer.signup.underage.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ralvivel.consumer.signup.R

class UnderageEditParentInfoFragmentDirections private constructor() {
    companion object {
        fun actionUnderageEditToWaitingApproval(): NavDirections {
            // ActionOnlyNavDirections carries just the action id, with no arguments.
            return ActionOnlyNavDirections(R.id.action_underage_edit_to_waiting_approval)
        }
    }
}
