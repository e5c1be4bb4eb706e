/*
 * Defines the closed set of one-off events for the flexben family profile flow, so a when over
 * them can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.flexben.presentation.family

sealed interface FlexbenFamilyProfileEvent {

    /**
     * Carries whether the beneficiaries screen was active when going back.
     */
    data class NavigateBack(val isBeneficiariesScreenActive: Boolean) : FlexbenFamilyProfileEvent

    data object ShowDialog : FlexbenFamilyProfileEvent

    data object DismissDialog : FlexbenFamilyProfileEvent

    data class Exit(val isBeneficiariesScreenActive: Boolean) : FlexbenFamilyProfileEvent

    data object NavigateToHome : FlexbenFamilyProfileEvent

    data class NavigateToFaq(val articleId: Long) : FlexbenFamilyProfileEvent
}
