/*
 * One-shot effects the view model sends through its channel for the screen to handle once each.
 */
package com.ralvivel.consumer.signup.underage.waiting

sealed interface UnderageWaitingApprovalEvent {
    data object ShowEditAlert : UnderageWaitingApprovalEvent
    data object ShowIdPhotoDialog : UnderageWaitingApprovalEvent
    data object NavigateToEditParentInfo : UnderageWaitingApprovalEvent
}
