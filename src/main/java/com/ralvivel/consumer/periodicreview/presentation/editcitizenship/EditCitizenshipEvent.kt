/*
 * One-off results the citizenship edit flow emits for the screen to act on: navigation targets and
 * a successful edit.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship

sealed interface EditCitizenshipEvent {
    data object NavigateBack : EditCitizenshipEvent

    data object NavigateToHelpCenter : EditCitizenshipEvent

    data object NavigateToContactUs : EditCitizenshipEvent

    data object OnEditSuccess : EditCitizenshipEvent
}
