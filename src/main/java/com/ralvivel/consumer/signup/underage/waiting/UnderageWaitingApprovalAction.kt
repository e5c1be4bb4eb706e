/*
 * User intents that the waiting-approval screen passes to the view model's onUser.
 */
package com.ralvivel.consumer.signup.underage.waiting

sealed interface UnderageWaitingApprovalAction {
    data object Init : UnderageWaitingApprovalAction
    data object EditPressed : UnderageWaitingApprovalAction
}
