/*
 * Lists the user actions the citizenship edit screen can send, from start-up through picking a
 * country to back, confirm, help and contact taps.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship

sealed interface EditCitizenshipAction {
    data object Init : EditCitizenshipAction

    /**
     * The only action that carries data: the picked country's code as a String.
     */
    data class OnOptionSelected(
        val countryCode: String,
    ) : EditCitizenshipAction

    data object OnNeedHelpClick : EditCitizenshipAction

    data object OnBackClick : EditCitizenshipAction

    data object OnConfirmClick : EditCitizenshipAction

    data object OnHelpClick : EditCitizenshipAction

    data object OnContactUsClick : EditCitizenshipAction

    data object OnContactUsBottomSheetCancelClick : EditCitizenshipAction
}
