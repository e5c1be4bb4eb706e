/*
 * Compose entry for editing a Satistag. The public screen delegates to a private content function,
 * which unpacks EditSatistagUiState into separate parameters for EditSatistagLayout and forwards
 * every callback unchanged. These functions hold no state of their own: everything shown comes
 * from the state argument, and every interaction leaves through a callback. A light/dark preview
 * renders the content with a fixed sample state and no-op callbacks.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.satistag.api.models.SatistagErrorType

@Composable
internal fun EditSatistagScreen(
    state: EditSatistagUiState,
    onTagValueChanged: (String) -> Unit,
    onTagSelected: (String) -> Unit,
    onBackClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onContactClicked: () -> Unit
) {
    // Arguments are passed by position, so both parameter lists must keep the same order. Swapping
    // two callbacks of the same type would still compile.
    EditSatistagScreenContent(
        state,
        onTagValueChanged,
        onTagSelected,
        onBackClicked,
        onConfirmClicked,
        onCancelClicked,
        onContactClicked
    )
}

@Composable
private fun EditSatistagScreenContent(
    state: EditSatistagUiState,
    onTagValueChanged: (String) -> Unit,
    onTagSelected: (String) -> Unit,
    onBackClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onContactClicked: () -> Unit
) {
    // The layout receives values read from the state, not the state object. A new UI field must be
    // added to the state, to this call and to the layout's parameters.
    EditSatistagLayout(
        tagValue = state.tagValue,
        suggestions = state.satistagSuggestions,
        isValid = state.isValid,
        maxTags = state.maxTags,
        hasErrors = state.hasErrors,
        errorType = state.errorType,
        isLoading = state.isLoading,
        isShowingOldTags = state.isShowingOldTags,
        isCurrentTagOld = state.isCurrentTagOld,
        onTagValueChanged = onTagValueChanged,
        onTagSelected = onTagSelected,
        onBackClicked = onBackClicked,
        onConfirmClicked = onConfirmClicked,
        onCancelClicked = onCancelClicked,
        onContactClicked = onContactClicked
    )
}

/**
 * PreviewLightDark renders this preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun EditSatistagScreen_Preview() {
    SatisTheme {
        // The preview calls the content function directly with no-op callbacks, so interacting
        // with it changes nothing.
        EditSatistagScreenContent(
            state = currentTagSatistag,
            onTagValueChanged = {},
            onTagSelected = {},
            onBackClicked = {},
            onConfirmClicked = {},
            onCancelClicked = {},
            onContactClicked = {},
        )
    }
}

/**
 * The preview's state: an INVALID_CHARACTERS error on "jhon", with suggestions and confirm
 * disabled.
 */
private val currentTagSatistag = EditSatistagUiState(
    isLoading = false,
    satistagSuggestions = listOf("jhonny", "jhon", "fitzgerald"),
    currentSatistag = "jhon",
    isSaveEnabled = false,
    errorType = SatistagErrorType.INVALID_CHARACTERS,
)
