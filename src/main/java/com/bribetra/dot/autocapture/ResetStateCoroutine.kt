package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.ResultState
import kotlinx.coroutines.flow.update

class ResetStateCoroutine(private val owner: FaceAutoCaptureCameraController) {

    suspend fun run() {
        // update reapplies the copy if the state changes concurrently. Only events is
        // replaced. All other fields are kept.
        owner.mutableUiState.update {
            it.copy(
                events = setOf(ResultState.Event.RESET_ANIMATION)
            )
        }
    }
}
