/*
 * Lists the inputs the reimbursement creation container accepts: close and exit-dialog presses,
 * toggles for showing the close action, delete presses, destination changes and back presses that
 * carry navigation destinations.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.navigation.NavDestination

sealed interface ReimbursementCreationContentAction {
    data object CloseButtonPressed : ReimbursementCreationContentAction
    data object ExitDialogDismissed : ReimbursementCreationContentAction
    data object HideCloseAction : ReimbursementCreationContentAction
    data object ShowCloseAction : ReimbursementCreationContentAction
    data object DeletePressed : ReimbursementCreationContentAction

    data class NavDestinationChanged(val destination: NavDestination) :
        ReimbursementCreationContentAction

    /**
     * Both destinations are nullable, so a handler must cope with either one being absent.
     */
    data class OnBackClicked(
        val containerDestination: NavDestination?,
        val reimbursementFlow: NavDestination?
    ) : ReimbursementCreationContentAction
}
