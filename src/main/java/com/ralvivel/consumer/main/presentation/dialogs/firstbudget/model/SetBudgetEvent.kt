/*
 * One-off effects the screen emits: closing the sheet or showing a confirmation toast.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model

sealed interface SetBudgetEvent {
    data object DismissBS : SetBudgetEvent
    data object ShowConfirmationToast : SetBudgetEvent
}
