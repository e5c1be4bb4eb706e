/*
 * Declares every satistag action as a subtype of one sealed class, so a when over SatistagAction
 * can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.signup.satistag

sealed class SatistagAction {
    data class UpdateTag(val value: String) : SatistagAction()
    data object OnCancel : SatistagAction()
    data class SelectSuggestion(val tag: String) : SatistagAction()
    data object Confirm : SatistagAction()
    data object NextClicked : SatistagAction()
    data object ContactClicked : SatistagAction()
    data object NotNow : SatistagAction()
}
