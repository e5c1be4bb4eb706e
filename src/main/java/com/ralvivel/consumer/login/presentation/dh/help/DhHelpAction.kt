package com.ralvivel.consumer.login.presentation.dh.help

/**
 * The possible actions a user can perform.
 */
sealed class DhHelpAction {

    /**
     * The user hit the support button.
     */
    data object NavigateToSupport : DhHelpAction()
}
