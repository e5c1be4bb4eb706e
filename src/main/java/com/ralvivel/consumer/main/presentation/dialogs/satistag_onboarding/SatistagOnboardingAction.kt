/*
 * User events of the satistag onboarding dialog: dismissing it, confirming, or choosing not now.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

sealed interface SatistagOnboardingAction {
    data object OnDismiss : SatistagOnboardingAction
    data object OnConfirmClicked : SatistagOnboardingAction
    data object OnNotNowClicked : SatistagOnboardingAction
}
