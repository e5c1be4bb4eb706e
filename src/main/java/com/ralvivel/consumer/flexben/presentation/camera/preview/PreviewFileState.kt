/*
 * UI state for file preview: a title, empty by default, and a loading flag.
 */
package com.ralvivel.consumer.flexben.presentation.camera.preview

data class PreviewFileState(
    val title: String = "",
    val isLoading: Boolean = false,
)
