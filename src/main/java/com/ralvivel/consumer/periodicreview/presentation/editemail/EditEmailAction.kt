/*
 * Sealed set of user inputs for the edit-email screen, so a when over it needs no else branch.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail

internal sealed interface EditEmailAction {
    data object Init : EditEmailAction
    data object OnBackClick : EditEmailAction
    data object OnHelpClick : EditEmailAction
    data object OnNeedHelpClick : EditEmailAction
    data object OnContactUsClick : EditEmailAction
    data object OnContactUsBottomSheetCancelClick : EditEmailAction
    /**
     * Each text edit carries the entered value, separate from the email that OnNextClick submits.
     */
    data class OnEmailChange(val value: String) : EditEmailAction
    data class OnNextClick(val email: String) : EditEmailAction
}
