package com.ralvivel.consumer.settings.satistag.edit_satistag

import androidx.compose.runtime.Composable
import com.ralvivel.shared.satistag.api.models.SatistagErrorType

/**
 * Shows an INVALID_CHARACTERS error with confirm disabled; positional values must track the
 * parameter order of the constructor and content.
 */
internal val editSatistagScreenPreviewContent: @Composable (() -> Unit) = {
    EditSatistagScreenContent(
        EditSatistagUiState(
            false,
            listOf("jhonny", "jhon", "fitzgerald"),
            showSuggestions = true,
            currentSatistag = "jhon",
            isConfirmEnabled = false,
            errorType = SatistagErrorType.INVALID_CHARACTERS,
        ),
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
