/*
 * Bundles the state of a Satistag editing screen into one immutable value: loading, suggestions,
 * earlier tags, the typed text and the validation and error results.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import com.ralvivel.shared.satistag.api.models.Satistag
import com.ralvivel.shared.satistag.api.models.SatistagErrorType

/**
 * Every property has a default, so calling the constructor with no arguments gives an empty
 * starting state.
 */
data class EditSatistagUiState(
    val isLoading: Boolean = false,
    val satistagSuggestions: List<String> = emptyList(),
    val oldSatistag: List<Satistag> = emptyList(),
    val currentSatistag: String = "",
    val isValid: Boolean = false,
    val errorMessage: String? = null,
    val isSaveEnabled: Boolean = false,
    val tagValue: String? = null,
    val hasErrors: Boolean = false,
    val maxTags: Int = 0,
    val errorType: SatistagErrorType? = null,
    val isShowingOldTags: Boolean = false,
    val isCurrentTagOld: Boolean = false
)
