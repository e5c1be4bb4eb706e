/*
 * UI state holder; by default only the document loading flag is true.
 */
package com.ralvivel.consumer.settings.documents.models

/**
 * Every property has a default, so an empty constructor call gives the starting state.
 */
data class DocumentsAverageState(
    val isLoading: Boolean = false,
    val isLoadingDocument: Boolean = true,
    val email: String = "",
    val range: List<Int> = emptyList(),
    val showBottomSheet: Boolean = false
)
