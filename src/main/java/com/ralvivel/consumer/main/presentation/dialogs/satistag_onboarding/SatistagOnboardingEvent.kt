/*
 * Lists the one-off commands that the view model sends to the bottom sheet fragment.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

internal sealed interface SatistagOnboardingEvent {
    data object NavigateToEdit : SatistagOnboardingEvent
    data object Dismiss : SatistagOnboardingEvent
}
