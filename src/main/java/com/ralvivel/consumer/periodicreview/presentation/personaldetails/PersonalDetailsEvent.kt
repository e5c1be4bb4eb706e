/*
 * Navigation outcomes kept apart from PersonalDetailsState; being sealed, a when over them can be
 * exhaustive.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails

internal sealed interface PersonalDetailsEvent {

    data object NavigateToConfirmation : PersonalDetailsEvent

    data object NavigateToHelpCenter : PersonalDetailsEvent

    data object NavigateToContactUs : PersonalDetailsEvent

    data object NavigateBack : PersonalDetailsEvent

    /**
     * Edit targets cover phone, email, address and citizenship; no event edits NAME.
     */
    data object NavigateToEditPhone : PersonalDetailsEvent

    data object NavigateToEditEmail : PersonalDetailsEvent

    data object NavigateToEditAddress : PersonalDetailsEvent

    data object NavigateToEditCitizenship : PersonalDetailsEvent
}
