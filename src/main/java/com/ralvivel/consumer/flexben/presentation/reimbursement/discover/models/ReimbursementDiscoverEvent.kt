/*
 * The one-time outcomes the view model sends: go to categories, open the FAQ article, go back, or
 * show an error dialog.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models

sealed interface ReimbursementDiscoverEvent {
    data object NavigateToCategories: ReimbursementDiscoverEvent
    data class NavigateToFaq(val articledId: Long): ReimbursementDiscoverEvent
    data object ShowErrorDialog: ReimbursementDiscoverEvent
    data object NavigateBack: ReimbursementDiscoverEvent
}
