/*
 * Builds one fixed SatistagRegistrationState and renders SatistagScreenContent with it inside
 * SatistagTheme.
 */
package com.ralvivel.consumer.signup.satistag

import androidx.compose.runtime.Composable
import com.ralvivel.shared.satistag.api.models.SatistagErrorType

@MyThemePreview
@Composable
private fun SatistagScreenPreview() {
    SatistagTheme {
        val tag = "jhon"
        val tagSuggestions = listOf("jhonny", "jhon", "fitzgerald")
        val errorType = SatistagErrorType.INVALID_CHARACTERS

        // The sample sets loading, a finished selection and an invalid-characters error all at
        // once in a single state.
        val state = SatistagRegistrationState(
            tagIssuing = tag,
            tagSuggestions = tagSuggestions,
            isLoading = true,
            isSelectionDone = true,
            isTagAlreadyChosen = false,
            tagError = errorType
        )
        // Every callback is an empty lambda, so interactions here change nothing.
        SatistagScreenContent(
            state = state,
            onOpenContactScreen = {},
            onTagChange = {},
            onTagSelected = {},
            onNotNowClicked = {},
            onConfirmTagClicked = {},
            onBackClicked = {}
        )
    }
}
