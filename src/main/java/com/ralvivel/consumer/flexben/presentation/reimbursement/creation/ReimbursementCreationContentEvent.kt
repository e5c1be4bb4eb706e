/*
 * Names the creation container's outputs: exit, or step back in the container or reimbursement
 * flow.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

sealed interface ReimbursementCreationContentEvent {
    data object Exit : ReimbursementCreationContentEvent
    data object ContainerNavigateBack : ReimbursementCreationContentEvent
    data object ReimbursementFlowNavigateBack : ReimbursementCreationContentEvent
}
