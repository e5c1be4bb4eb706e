/*
 * States the menu observes: the pending payment to show, or confirmation that it was deleted.
 */
package com.ralvivel.consumer.automaticpayments.bottomsheetmenu

import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse

sealed class PreAuthProposalBottomSheetMenuState {
    class DataLoaded(val pendingPayment: PreAuthorizedPaymentsResponse) : PreAuthProposalBottomSheetMenuState()
    class Deleted : PreAuthProposalBottomSheetMenuState()
}
