package com.ralvivel.consumer.automaticpayments.detail

import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse

/**
 * What the proposal screen shows: the proposal while it loads and after, its outcome, and whether
 * the longer message is open.
 */
sealed class PreAuthProposalDetailState {
    data object Loading : PreAuthProposalDetailState()
    data class DataLoaded(val pendingPayment: PreAuthorizedPaymentsResponse) : PreAuthProposalDetailState()
    data class Accepted(
        val redirectUrl: String?,
        val payment: PreAuthorizedPaymentsResponse,
        val showNotification: Boolean,
    ) : PreAuthProposalDetailState()
    data class Deleted(val redirectUrl: String?) : PreAuthProposalDetailState()
    data object Expand : PreAuthProposalDetailState()
    data object Collapse : PreAuthProposalDetailState()
}
