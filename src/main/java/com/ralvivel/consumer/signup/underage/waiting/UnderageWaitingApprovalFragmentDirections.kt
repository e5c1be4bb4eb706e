/*
 * Builds navigation directions from the waiting-approval screen to the underage edit destination,
 * using only an action id with no arguments.
 */
package com.ralvivel.consumer.signup.underage.waiting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvivel.consumer.signup.R

class UnderageWaitingApprovalFragmentDirections private constructor() {
    companion object {
        fun actionWaitingApprovalToUnderageEdit(): NavDirections =
            ActionOnlyNavDirections(R.id.action_waiting_approval_to_underage_edit)
    }
}
