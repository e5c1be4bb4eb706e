/*
 * Navigation events for file preview: return to entry point, or go back.
 */
package com.ralvivel.consumer.flexben.presentation.camera.preview

sealed interface PreviewFileEvent {

    data object NavigateToEntryPoint : PreviewFileEvent

    data object NavigateBack : PreviewFileEvent
}
