/*
 * Six action cases sit under a sealed interface, so an exhaustive when must handle each one; only
 * OnSatistagChanged carries data, a String.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

sealed interface EditSatistagAction {
    data class OnSatistagChanged(val satistag: String) : EditSatistagAction
    data object GetSuggestions : EditSatistagAction
    data object GetRemainedAttempt : EditSatistagAction
    data object OnBackClick : EditSatistagAction
    data object OnConfirmClick : EditSatistagAction
    data object ContactClicked : EditSatistagAction
}
