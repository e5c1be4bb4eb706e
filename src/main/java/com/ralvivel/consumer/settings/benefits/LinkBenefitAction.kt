/*
 * Inputs passed to the view model's onUser, from code edits and verification to help taps and the
 * initial load.
 */
package com.ralvivel.consumer.settings.benefits

sealed interface LinkBenefitAction {
    data class OnCodeChanged(val code: String) : LinkBenefitAction
    data class Verify(val code: String, val skipValidation: Boolean) : LinkBenefitAction
    data object ResetShakeError : LinkBenefitAction
    data object HelpClicked : LinkBenefitAction
    data object Init : LinkBenefitAction
}
