/*
 * One-shot effects for the activity: an error dialog or navigation to help.
 */
package com.ralvivel.consumer.settings.benefits

sealed interface LinkBenefitEvent {
    data class ShowError(
        val title: String,
        val message: String,
        val recoverAction: String = "none"
    ) : LinkBenefitEvent

    data object NavigateToHelp : LinkBenefitEvent
}
