package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.theme.SatisTheme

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
    EditSatistagLayout(
        tagValue = state.tagValue,
        satistagSuggestions = state.satistagSuggestions,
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

@PreviewLightDark
@Composable
private fun EditSatistagScreen_Preview() {
    SatisTheme {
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
