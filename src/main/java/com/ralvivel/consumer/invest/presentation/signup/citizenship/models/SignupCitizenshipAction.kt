/*
 * User events the citizenship signup screen can send, kept in one sealed set so that an exhaustive
 * when over them must handle each case.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship.models

internal sealed interface SignupCitizenshipAction {
    data object BackButtonPressed : SignupCitizenshipAction
    data class CitizenshipValueChanged(val value: String) : SignupCitizenshipAction
    data class CitizenshipSuggestionSelected(val suggestion: String) : SignupCitizenshipAction
    data class UsCitizenSelected(val isUsCitizen: Boolean) : SignupCitizenshipAction
    /**
     * The product type may be null and travels with both the confirm and learn-more events.
     */
    data class ConfirmButtonPressed(val productType: String?) : SignupCitizenshipAction
    data object PrivacyPolicyPressed : SignupCitizenshipAction
    data class LearnMorePressed(val productType: String?) : SignupCitizenshipAction
    data object ContactUsPressed : SignupCitizenshipAction
}
