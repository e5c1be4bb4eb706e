/*
 * Sealed set of one-off navigation events, so a when over them can be exhaustive; only two carry
 * data.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship.models

import java.io.File

internal sealed interface SignupCitizenshipEvent {
    data class NavigateToFaq(val articleId: Long) : SignupCitizenshipEvent
    /**
     * Pairs a File with a separate name string for this destination.
     */
    data class NavigateToPrivacyPolicy(val file: File, val name: String) : SignupCitizenshipEvent
    data object NavigateToContactUs : SignupCitizenshipEvent
    data object NavigateUp : SignupCitizenshipEvent
    data object NavigateToUnsupportedCitizenship : SignupCitizenshipEvent
    data object NavigateToTaxResidency : SignupCitizenshipEvent
}
