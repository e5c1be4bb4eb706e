package com.ralvivel.consumer.automaticpayments.detail

/**
 * The user's choices on the proposal screen.
 */
sealed class PreAuthProposalDetailAction {
    data object ToggleExpand : PreAuthProposalDetailAction()
    data object Refuse : PreAuthProposalDetailAction()
    data object Accept : PreAuthProposalDetailAction()
}
