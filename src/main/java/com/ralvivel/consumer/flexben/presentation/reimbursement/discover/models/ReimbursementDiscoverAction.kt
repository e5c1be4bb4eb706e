/*
 * Lists the three user inputs the screen passes to onUser; being sealed, the when there must cover
 * each one.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models

sealed interface ReimbursementDiscoverAction {
    data object NextButtonPressed: ReimbursementDiscoverAction
    data object FaqButtonPressed: ReimbursementDiscoverAction
    data object BackButtonPressed: ReimbursementDiscoverAction
}
