package com.bribetra.dot.autocapture

import kotlinx.coroutines.delay

// Waits 2 s, then clears the active flag of the current UI state
internal class DelayedStateUpdateLambda constructor(
    private val controller: FaceAutoCaptureCameraController
) {
    suspend operator fun invoke() {
        delay(2000L)
        controller.mutableUiState.value = controller.uiState.value.copy(isActive = false)
    }
}
