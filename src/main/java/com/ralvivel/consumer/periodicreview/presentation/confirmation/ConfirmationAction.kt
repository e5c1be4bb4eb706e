/*
 * Defines the user actions that the confirmation screen sends to its view model.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation

internal sealed interface ConfirmationAction {
    data object OnCloseClick: ConfirmationAction
}
