package com.bribetra.dot.autocapture

import com.bribetra.dot.facecapture.ResultState

suspend fun resetState(stateHolder: FaceAutoCaptureCameraController) {
    val holder = stateHolder.mutableUiState
    while (true) {
        val current = holder.value
        val newState = ResultState(
            validationStates = setOf(ResultState.ResultStateBuilder.DEFAULT)
        )
        if (holder.compareAndSet(current, newState)) break
    }
}
